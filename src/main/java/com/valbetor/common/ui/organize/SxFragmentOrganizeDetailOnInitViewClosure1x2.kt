/*
 * Detaches the comment bar from its coordinator behavior and hides it, so that scrolling no longer
 * moves it.
 */
package com.valbetor.common.ui.organize

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.valbetor.common.databinding.ActivityOrganizeDetailBinding

/**
 * 移除评论栏的 behavior 并将其隐藏。
 */
internal class SxFragmentOrganizeDetailOnInitViewClosure1x2(
    private val binding: ActivityOrganizeDetailBinding,
) : () -> Unit {
    override fun invoke() {
        // The comment bar's layout params must be CoordinatorLayout params, or this cast throws.
        val layoutParams: CoordinatorLayout.LayoutParams =
            binding.aodComment.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.behavior = null
        binding.aodComment.visibility = View.GONE
    }
}
