/*
 * Runs when an animation on the script view ends. If the script info view is hidden, it shows the
 * view and fades it in, then passes a no-op and a count refresh to the fragment's eventBorC.
 * FadeInListener1 clears the fade animator once it finishes.
 */
package com.valbetor.common.ui.organize.publish

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

import com.valbetor.common.databinding.IncludeScriptInfoCheckBinding

class SxPublishOrganizeFragmentV2AddScriptViewInlinedAddListenerDefaultClosure(
    private val scriptViewBinding: IncludeScriptInfoCheckBinding,
    private val fragment: SxPublishOrganizeFragmentV2
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        // Listeners are detached first so that this end handler runs only once for this animator.
        animator.removeAllListeners()
        scriptViewBinding.root.apply root@{
            // A view that is already visible is not faded again, so repeated calls do not restart
            // the fade.
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
                ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).apply {
                    addListener(FadeInListener1(this@root))
                    // The alpha goes from 0 to 1 over 300 ms.
                    duration = 300 // ms
                }.start()
            }
        }
        // This call runs whether or not the fade started.
        fragment.eventBorC(AddScriptNoOpAction, RefreshOrganizeCountAction(fragment))
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
