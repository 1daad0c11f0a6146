/*
 * Animator listener that, when an earlier animation ends, shows or hides the organize-count view
 * found under root depending on data. A positive count fades a hidden view in over 300 ms and then
 * clears it. Otherwise a visible view fades out over 300 ms and is then set GONE through
 * SetVisibilityAfterAnimationListener.
 */
package com.valbetor.common.ui.organize.publish

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import androidx.core.view.isVisible
import com.valbetor.common.R

/**
 * 配置正在组织数量的动画监听器
 */
class SxPublishOrganizeFragmentV2GetPlayOrganizeCountClosure1x1(
    private val root: View,
    private val data: Int?,
) : Animator.AnimatorListener {
    override fun onAnimationStart(p0: Animator) {
    }

    override fun onAnimationEnd(p0: Animator) {
        root.findViewById<View>(R.id.fop_script_organize_count_view)?.let {
            // Null counts as 0, so data = null or 0 takes the hide path and data = 3 the show
            // path.
            if ((data ?: 0) > 0) {
                if (it.isVisible) {
                    // An already visible view gets no second fade-in.
                    return
                }
                // Made visible before the alpha animation starts so the fade from 0 can be seen.
                it.visibility = View.VISIBLE
                ObjectAnimator.ofFloat(it, "alpha", 0f, 1f).apply {
                    addListener(ClearAnimationListener(it))
                    duration = 300L
                }.start()
            } else if (it.isVisible) {
                ObjectAnimator.ofFloat(it, "alpha", 1f, 0f).apply {
                    addListener(SetVisibilityAfterAnimationListener(it, View.GONE))
                    duration = 300L
                }.start()
            }
        }
    }

    override fun onAnimationCancel(p0: Animator) {
    }

    override fun onAnimationRepeat(p0: Animator) {
    }
}
