/*
 * A callback that does nothing, passed to eventBorC as its first action when a script is added.
 */
package com.valbetor.common.ui.organize.publish

internal object AddScriptNoOpAction : () -> Unit {
    override fun invoke() {
        // No op.
    }
}
