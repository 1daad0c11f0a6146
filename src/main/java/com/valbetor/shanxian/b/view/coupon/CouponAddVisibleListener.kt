/*
 * When an animation ends, this listener detaches every listener from that animator, itself
 * included, and clears the view's animation, leaving visibility untouched. Start, cancel and
 * repeat do nothing.
 */
package com.valbetor.shanxian.b.view.coupon

import android.animation.Animator
import android.view.View

/**
 * Clears the view's animation once the animation ends.
 */
class CouponAddVisibleListener(private val view: View) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {

    }

    override fun onAnimationEnd(animator: Animator) {
        animator.removeAllListeners()
        view.clearAnimation()
    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {

    }
}
