/*
 * A callback that makes the given fragment reload its count through getPlayOrganizeCount.
 */
package com.valbetor.common.ui.organize.publish

internal class RefreshOrganizeCountAction(
    private val fragment: SxPublishOrganizeFragmentV2
) : () -> Unit {
    override fun invoke() {
        fragment.getPlayOrganizeCount()
    }
}
