/*
 * Animator listener that, once another animation ends, fades the binding's boarding view in if it
 * is hidden. It first detaches all listeners from the finished animator, then sets the view
 * VISIBLE and runs a 300 ms alpha 0 to 1 animation that IsVClearAnimationListener cleans up
 * afterwards.
 */
package com.valbetor.common.ui.organize.publish

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import androidx.core.view.isVisible
import com.valbetor.common.databinding.FragmentOrganizePublishV2Binding

class SxPublishOrganizeFragmentV2IsVOnDataChangedInlinedAddListenerDefaultClosure2x1(
    private val fragment: SxPublishOrganizeFragmentV2,
) : Animator.AnimatorListener {
    override fun onAnimationEnd(p0: Animator) {
        p0.removeAllListeners()
        // The cast expects a FragmentOrganizePublishV2Binding; any other binding type throws
        // ClassCastException.
        with(fragment.viewBinding as FragmentOrganizePublishV2Binding) {
            fopBoarding.let {
                // An already visible view is skipped, so a repeated end does not restart the fade.
                if (!it.isVisible) {
                    it.visibility = View.VISIBLE
                    ObjectAnimator.ofFloat(it, "alpha", 0f, 1f).apply {
                        addListener(IsVClearAnimationListener(it))
                        duration = 300L
                    }.start()
                }
            }
        }
    }

    override fun onAnimationStart(p0: Animator) {

    }

    override fun onAnimationCancel(p0: Animator) {
    }

    override fun onAnimationRepeat(p0: Animator) {
    }
}
