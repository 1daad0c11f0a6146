/*
 * Opens the shop navigation graph through NavActivity.startUp, starting at the store detail
 * destination and passing the store id.
 */
package com.valbetor.common.ui.organize.publish

import androidx.core.os.bundleOf
import com.valbetor.core.view.NavActivity

internal class StoreDetailNavAction(
    private val fragment: SxPublishOrganizeFragmentV2
) : () -> Unit {
    override fun invoke() {
        val navId = fragment.requireContext().run {
            // The graph and destination ids are both looked up by name, and each comes back as 0
            // if the resource is missing.
            resources.getIdentifier("nav_shop", "navigation", packageName)
        }
        val startId = fragment.requireContext().run {
            resources.getIdentifier("fragment_store_detail", "id", packageName)
        }
        NavActivity.startUp(
            fragment.requireContext(), navId,
            bundleOf("shopId" to fragment.storeInfo?.id.toString()), startId
        )
    }
}
