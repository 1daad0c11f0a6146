/*
 * Animator listener that, when an animation ends, runs ClearAnimationListener's cleanup and then
 * applies the stored visibility, so a fade can finish by hiding the view.
 */
package com.valbetor.common.ui.organize.publish

import android.animation.Animator
import android.view.View

/**
 * 动画播放完成后设置可见性监听器
 */
class SetVisibilityAfterAnimationListener(
    private val target: View,
    private val visible: Int,
) : Animator.AnimatorListener {
    override fun onAnimationStart(p0: Animator) {
    }

    override fun onAnimationEnd(p0: Animator) {
        ClearAnimationListener(target).onAnimationEnd(p0)
        // Visibility is set last so the view stays on screen for the whole fade, e.g. GONE only
        // after alpha reaches 0.
        target.visibility = visible
    }

    override fun onAnimationCancel(p0: Animator) {
    }

    override fun onAnimationRepeat(p0: Animator) {
    }
}
