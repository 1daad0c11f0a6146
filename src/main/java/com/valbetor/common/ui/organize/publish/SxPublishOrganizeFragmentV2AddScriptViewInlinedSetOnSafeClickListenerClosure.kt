/*
 * A click listener that ignores clicks closer than 500 ms to the previous one and otherwise
 * navigates to the script organize screen. The play id and slide animations go with it. The
 * last-click time is held in a caller-supplied AtomicReference, so every listener given the same
 * reference shares one window.
 */
package com.valbetor.common.ui.organize.publish

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.valbetor.core.R
import java.util.concurrent.atomic.AtomicReference

class SxPublishOrganizeFragmentV2AddScriptViewInlinedSetOnSafeClickListenerClosure(
    private val lastClick: AtomicReference<Long?>,
    private val fragment: SxPublishOrganizeFragmentV2
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        // A null last click counts as 0, so the first click always passes. Example: clicks at 1000
        // and 1300 ms give a delta of 300, and the second click is ignored.
        val delta = now - (lastClick.get() ?: 0L)
        // The time is stored even for ignored clicks, so a steady run of fast taps stays blocked.
        lastClick.set(System.currentTimeMillis())
        if (delta < 500) {
            return
        }

        val dest = fragment.requireContext().run {
            resources.getIdentifier("fragment_script_organize", "id", packageName)
        }
        // A null playInfo or id sends the string "null".
        val args = bundleOf("playId" to fragment.playInfo?.id.toString())
        val options = NavOptions.Builder()
            .setEnterAnim(R.anim.common_slide_in_right)
            .setExitAnim(R.anim.common_slide_out_left)
            .setPopEnterAnim(R.anim.common_slide_in_left)
            .setPopExitAnim(R.anim.common_slide_out_right)
            .build()
        Navigation.findNavController(fragment.requireView()).navigate(dest, args, options)
    }
}
