/*
 * Cleans up after a fade-in animation: when the animator ends, it detaches every listener and
 * clears any view animation; the other callbacks do nothing.
 */
package com.valbetor.common.ui.organize.publish

import android.animation.Animator
import android.view.View

class FadeInListener1(
    private val view: View
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        // With the listeners removed, this cleanup cannot run twice if the same animator is
        // started again.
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
