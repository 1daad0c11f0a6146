/*
 * Callback that, when invoked, asks the fragment to add its store view and holds no other state.
 */
package com.valbetor.common.ui.organize.publish

internal class SxPublishOrganizeFragmentV2GetStoreInfoOnDataChangedClosure2x1x2(private val fragment: SxPublishOrganizeFragmentV2) : () -> Unit {
    override fun invoke() {
        fragment.addStoreView()
    }
}
