/*
 * Listener that waits for an animator to finish, then clears the view's animation and applies the
 * stored visibility; other animation events are ignored.
 */
package com.valbetor.shanxian.im.widget

import android.animation.Animator
import android.view.View

class ChatInputMenuViewResetAllViewInlinedHiddenWithAnimationDefaultClosure3(private val view: View, private val visible: Int) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        // Detaching all listeners keeps this end action from running again if the animator is
        // restarted.
        animator.removeAllListeners()
        view.clearAnimation()
        view.visibility = visible
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
