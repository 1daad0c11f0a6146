/*
 * Puts the nav bar into its cancel state. The follow button disappears, and the pay button is
 * tinted grey and relabelled.
 */
package com.valbetor.common.ui.organize

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import com.valbetor.common.databinding.IncludeAodNavBinding

/**
 * 隐藏关注按钮，并把支付按钮改为"取消组局"。
 */
internal class SxFragmentOrganizeDetailSetValueClosure1x1x1(
    private val binding: IncludeAodNavBinding,
) : () -> Unit {
    override fun invoke() {
        binding.aodNavFollow.visibility = View.GONE
        // valueOf builds a single-color list, so the pressed and disabled states show the same
        // grey.
        binding.aodNavPay.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#9295A9"))
        binding.aodNavPay.text = "取消组局"
    }
}
