/*
 * When an animation ends, this listener removes the animator's listeners, clears the view's
 * animation and sets the view's visibility to the stored value.
 */
package com.valbetor.shanxian.im.widget

import android.animation.Animator
import android.view.View

class ChatInputMenuViewOnClickInlinedHiddenWithAnimationDefaultClosure(
    private val view: View,
    private val visible: Int
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        animation.removeAllListeners()
        view.clearAnimation()
        // The visibility is changed only at the end, so the view stays visible while a fade-out
        // plays.
        view.visibility = visible
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
