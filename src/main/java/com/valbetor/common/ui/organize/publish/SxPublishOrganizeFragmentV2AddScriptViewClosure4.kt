/*
 * A zero-argument callback whose invoke does nothing and returns Unit.
 */
package com.valbetor.common.ui.organize.publish

internal object SxPublishOrganizeFragmentV2AddScriptViewClosure4 : () -> Unit {
    override fun invoke() {
        // No op.
    }
}
