/*
 * A callback that does nothing, passed to eventBorC as its first action when the store view is
 * clicked.
 */
package com.valbetor.common.ui.organize.publish

internal object StoreNoOpAction : () -> Unit {
    override fun invoke() {
        // No op.
    }
}
