/*
 * A bottom sheet callback that ties the header's look to how far the sheet has slid. Between 0
 * (collapsed) and 1 (expanded), the title text fades in, the title bar turns opaque white, and the
 * avatar shrinks to half size while its left margin goes from 24dp to 0. Colors swap only at the
 * two ends.
 */
package com.valbetor.shanxian.b.view.main.personal

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valbetor.shanxian.b.databinding.FragmentPersonalBinding

class PersonalFragmentOnInitViewClosure1x1x1x1 internal constructor(
    private val binding: FragmentPersonalBinding) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Offsets below zero happen between collapsed and hidden; they are skipped so alpha, scale
        // and margin stay in range.
        if (slideOffset >= 0) {
            binding.fpTitleText.alpha = slideOffset
            // Alpha follows the offset: at 0.5 it is (255 * 0.5).toInt() = 127, a half-transparent
            // white.
            binding.fpTitle.setBackgroundColor(
                Color.argb(
                    (255 * slideOffset).toInt(),
                    255,
                    255,
                    255))

            // Exact float matches, so the tint and text color change only when the offset lands
            // exactly on 0 or 1; offsets in between keep whichever colors were set last.
            when (slideOffset) {
                0f -> {
                    binding.fpSetting.imageTintList = ColorStateList(arrayOf(
                        intArrayOf()), intArrayOf(Color.WHITE))
                    // 文字变色
                    binding.fpPersonalInfo.setTextColor(Color.WHITE)
                }
                1f -> {
                    binding.fpSetting.imageTintList = ColorStateList(arrayOf(
                        intArrayOf()), intArrayOf(Color.BLACK))
                    // 文字变色
                    binding.fpPersonalInfo.setTextColor(Color.BLACK)
                }
            }

            binding.fpAvatar.run {
                // At offset 0.5 both scales are 0.75; at 1 the avatar is half size.
                scaleX = 1 - 0.5f * slideOffset
                scaleY = 1 - 0.5f * slideOffset
                val p = layoutParams as ViewGroup.MarginLayoutParams
                // The margin is set on the existing params object in place; at offset 0.5 it is
                // half of 24dp in pixels.
                p.setMargins((SizeUtils.dp2px(24f) * (1 - slideOffset)).toInt(), 0, 0, 0)
            }
        }
    }

    /**
     * State changes need no handling here; every visual follows the slide offset alone.
     */
    override fun onStateChanged(bottomSheet: View, newState: Int) {
    }
}
