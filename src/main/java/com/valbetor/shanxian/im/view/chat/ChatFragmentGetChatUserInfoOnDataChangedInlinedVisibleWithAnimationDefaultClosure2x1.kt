/*
 * Animator listener that acts only when an animation ends: it removes every listener from that
 * animator and clears any view animation on the given loading view.
 */
package com.valbetor.shanxian.im.view.chat

import android.animation.Animator
import android.view.View

class ChatFragmentGetChatUserInfoOnDataChangedInlinedVisibleWithAnimationDefaultClosure2x1(private val mLoadingView: View) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {
        animator.removeAllListeners()
        mLoadingView.clearAnimation()
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
