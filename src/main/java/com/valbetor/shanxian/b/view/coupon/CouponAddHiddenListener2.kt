package com.valbetor.shanxian.b.view.coupon

import android.animation.Animator
import android.view.View

/**
 * Clears the view's animation and applies the given visibility once the animation ends.
 */
class CouponAddHiddenListener2(private val view: View, private val visible: Int) :
    Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {

    }

    /**
     * Listeners are dropped first so a reused animator won't apply this visibility again on a
     * later run.
     */
    override fun onAnimationEnd(animator: Animator) {
        animator.removeAllListeners()
        view.clearAnimation()
        view.visibility = visible
    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {

    }
}
