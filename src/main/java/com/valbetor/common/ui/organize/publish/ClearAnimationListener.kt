/*
 * Animator listener that does its cleanup only when an animation ends; start, cancel and repeat
 * callbacks do nothing.
 */
package com.valbetor.common.ui.organize.publish

import android.animation.Animator
import android.view.View

/**
 * 动画播放完成后清除动画监听器
 */
class ClearAnimationListener(
    private val target: View,
) : Animator.AnimatorListener {
    override fun onAnimationStart(p0: Animator) {
    }

    override fun onAnimationEnd(p0: Animator) {
        // Drops every listener, this one included, so a reused animator no longer calls back here.
        p0.removeAllListeners()
        target.clearAnimation()
    }

    override fun onAnimationCancel(p0: Animator) {
    }

    override fun onAnimationRepeat(p0: Animator) {
    }
}
