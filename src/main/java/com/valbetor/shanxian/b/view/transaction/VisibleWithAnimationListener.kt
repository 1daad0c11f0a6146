/*
 * Listener for the letter slider's fade-in. When the fade ends, it removes all of the animator's
 * listeners, itself included, and clears the view's animation.
 */
package com.valbetor.shanxian.b.view.transaction

import android.animation.Animator
import android.view.View

class VisibleWithAnimationListener(private val view: View) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        animator.removeAllListeners()
        view.clearAnimation()
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {

    }
}
