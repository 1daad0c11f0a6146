/*
 * Runs when an animation on the store view ends. If the store info view is hidden, it shows the
 * view and fades it in over 300 ms. FadeInListener2 clears the fade animator once it finishes.
 */
package com.valbetor.common.ui.organize.publish

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

import com.valbetor.common.databinding.IncludeStoreInfoBinding

class SxPublishOrganizeFragmentV2AddStoreViewInlinedAddListenerDefaultClosure(
    private val storeViewBinding: IncludeStoreInfoBinding
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        // Listeners are detached first so that this end handler runs only once for this animator.
        animator.removeAllListeners()
        storeViewBinding.root.apply root@{
            // A view that is already visible is not faded again, so repeated calls do not restart
            // the fade.
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
                ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).apply {
                    addListener(FadeInListener2(this@root))
                    duration = 300 // ms
                }.start()
            }
        }
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
