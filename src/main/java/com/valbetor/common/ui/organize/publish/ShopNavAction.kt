/*
 * Opens the shop navigation graph through NavActivity.startUp, starting at the script detail
 * destination and passing the play id.
 */
package com.valbetor.common.ui.organize.publish

import androidx.core.os.bundleOf
import com.valbetor.core.view.NavActivity

internal class ShopNavAction(
    private val fragment: SxPublishOrganizeFragmentV2
) : () -> Unit {
    override fun invoke() {
        val navId = fragment.requireContext().run {
            // The graph and destination ids are both looked up by name, and each comes back as 0
            // if the resource is missing.
            resources.getIdentifier("nav_shop", "navigation", packageName)
        }
        val startId = fragment.requireContext().run {
            resources.getIdentifier("fragment_script_detail", "id", packageName)
        }
        NavActivity.startUp(
            fragment.requireContext(), navId,
            bundleOf("playId" to fragment.playInfo?.id.toString()), startId
        )
    }
}
