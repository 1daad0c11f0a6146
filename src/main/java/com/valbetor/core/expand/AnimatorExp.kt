/*
 * View animation helpers built on ObjectAnimator and AnimatorSet. Each function animates scale or
 * translationY and starts its set at once. jelly and translationY return the set so the caller can
 * cancel it or add listeners. breathingAnim loops without end until its repeat listener sees that
 * the view is not visible, and scaleAnim runs once from the current scale.
 */
package com.valbetor.core.expand

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

fun View.breathingAnim(duration: Long = 1000) {
    val scaleUpAnim = ObjectAnimator.ofFloat(this, "scaleX", 1f, 1.2f, 1f)
    val scaleDownAnim = ObjectAnimator.ofFloat(this, "scaleY", 1f, 1.2f, 1f)
    scaleUpAnim.repeatCount = ValueAnimator.INFINITE
    scaleDownAnim.repeatCount = ValueAnimator.INFINITE
    val animatorSet = AnimatorSet()
    animatorSet.play(scaleUpAnim)
        .with(scaleDownAnim)
    // A duration set on the AnimatorSet overrides each child's duration, so one 1 → 1.2 → 1 cycle
    // takes duration ms, 1000 by default.
    animatorSet.setDuration(duration)
    animatorSet.start()
    // The listener sits on the scaleX animator only, so the visibility check runs once per cycle,
    // and a cancel leaves the view at whatever scale it had then.
    scaleUpAnim.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

        }
        override fun onAnimationEnd(animation: Animator) {

        }
        // Stop the endless animation once the view is no longer visible
        override fun onAnimationRepeat(animation: Animator) {
            if (visibility != View.VISIBLE) {
                animatorSet.cancel()
                animation.removeAllListeners()
            }
        }

        override fun onAnimationCancel(animation: Animator) {

        }

    })
}

fun View.scaleAnim(scale: Float, duration: Long = 300) {
    // With a single value, ofFloat animates from the view's current scale to scale, so each call
    // continues from where the last one stopped.
    val scaleWidthAnim = ObjectAnimator.ofFloat(this, "scaleX", scale)
    val scaleHeightAnim = ObjectAnimator.ofFloat(this, "scaleY", scale)
    val animatorSet = AnimatorSet()
    animatorSet.play(scaleWidthAnim)
        .with(scaleHeightAnim)
    animatorSet.setDuration(duration)
    animatorSet.start()
}

/**
 * The values are keyframes shared by both axes. The default six values give five steps, each a
 * fifth of the run.
 */
fun View.jelly(duration: Long = 500, vararg values: Float = floatArrayOf(1f, 1.2f,0.8f, 1.1f,0.9f,1f)): AnimatorSet {
    val scaleUpAnim = ObjectAnimator.ofFloat(this, "scaleX", *values)
    val scaleDownAnim = ObjectAnimator.ofFloat(this, "scaleY", *values)
    scaleUpAnim.repeatCount = 0
    scaleDownAnim.repeatCount = 0
    val animatorSet = AnimatorSet()
    animatorSet.play(scaleUpAnim)
        .with(scaleDownAnim)
    animatorSet.setDuration(duration)
    animatorSet.start()
    return animatorSet
}

fun View.translationY(duration: Long, vararg values: Float): AnimatorSet {
    val animatorSet = AnimatorSet()
    val translateAnim = ObjectAnimator.ofFloat(this, "translationY", *values)
    animatorSet.play(translateAnim)
    animatorSet.setDuration(duration)
    animatorSet.start()
    // The listener is added after start(), which still works because the end callback comes later.
    animatorSet.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            clearAnimation()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

    })
    return animatorSet
}
