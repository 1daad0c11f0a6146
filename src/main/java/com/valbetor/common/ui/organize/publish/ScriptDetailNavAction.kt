/*
 * Navigates from the fragment to the script detail screen, passing the play id and slide
 * animations for both push and pop.
 */
package com.valbetor.common.ui.organize.publish

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.valbetor.core.R

internal class ScriptDetailNavAction(
    private val fragment: SxPublishOrganizeFragmentV2
) : () -> Unit {
    override fun invoke() {
        val dest = fragment.requireContext().run {
            // The destination id is found by name at run time, and getIdentifier returns 0 when
            // that name does not exist.
            resources.getIdentifier("fragment_script_detail", "id", packageName)
        }
        // A null playInfo or id becomes the text "null" rather than a missing argument.
        val args = bundleOf("playId" to fragment.playInfo?.id.toString())
        val options = NavOptions.Builder()
            .setEnterAnim(R.anim.common_slide_in_right)
            .setExitAnim(R.anim.common_slide_out_left)
            .setPopEnterAnim(R.anim.common_slide_in_left)
            .setPopExitAnim(R.anim.common_slide_out_right)
            .build()
        // requireView and requireContext throw if the fragment has no view or context at that
        // moment.
        Navigation.findNavController(fragment.requireView()).navigate(dest, args, options)
    }
}
