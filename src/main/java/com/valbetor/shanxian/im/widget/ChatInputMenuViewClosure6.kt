/*
 * At the end of an animation, this listener detaches all listeners from the animator and clears
 * the view's animation. The view's visibility stays as it was.
 */
package com.valbetor.shanxian.im.widget

import android.animation.Animator
import android.view.View

class ChatInputMenuViewClosure6(
    private val view: View
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        animation.removeAllListeners()
        view.clearAnimation()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
