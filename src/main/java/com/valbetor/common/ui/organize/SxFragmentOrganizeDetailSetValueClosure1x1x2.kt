/*
 * Updates the nav bar from an organize detail. The follow button's text color comes from isAtt.
 * The pay button's label, clickability and alpha come from status, with separate tables depending
 * on whether the user has joined.
 */
package com.valbetor.common.ui.organize

import com.valbetor.common.databinding.IncludeAodNavBinding
import com.valbetor.shanxian.model.OrganizeDetailBean

/**
 * 根据是否已关注设置关注按钮文字颜色，
 * 再根据是否已上车和组局状态设置支付按钮的文字与可用状态。
 */
internal class SxFragmentOrganizeDetailSetValueClosure1x1x2(
    private val binding: IncludeAodNavBinding,
    private val data: OrganizeDetailBean,
    private val detail: SxFragmentOrganizeDetail,
) : () -> Unit {
    override fun invoke() {
        // isAtt must equal the string "1". Any other value, including null, gives -1, which is
        // opaque white as a color int.
        binding.aodNavFollow.setTextColor(
            if (data.isAtt == "1") detail.requireContext().getColor(com.valbetor.common.R.color.textColorSecond)
            else -1
        )

        binding.aodNavPay.let { btn ->
            val status = data.status
            val message: String
            // Not joined: only statuses 1, 7 and 9 enable the button. For example, status 4 shows
            // 组局结束 at 60% alpha and ignores clicks.
            if (data.isJoin != 1) {
                val enabled = status == 1 || status == 7 || status == 9
                btn.isClickable = enabled; btn.isEnabled = enabled; btn.isFocusable = enabled
                btn.alpha = if (enabled) 1f else 0.6f
                message = when (status) {
                    0 -> "组局不存在"
                    1, 9 -> "支付上车"
                    7 -> "救场"
                    2, 6, 8 -> "组局完成"
                    4 -> "组局结束"
                    5 -> "不对外展示组局"
                    else -> "组局异常"
                }
            } else {
                // Joined: statuses 1, 2, 6 and 7 are enabled. Status 8 gets a label but stays
                // disabled, and 3 or any unknown value falls to 组局异常.
                val enabled = status == 1 || status == 2 || status == 6 || status == 7
                btn.isClickable = enabled; btn.isEnabled = enabled; btn.isFocusable = enabled
                btn.alpha = if (enabled) 1f else 0.6f
                message = when (status) {
                    0 -> "组局不存在"
                    1, 6 -> "下车"
                    2, 7 -> "跳车"
                    4 -> "组局结束"
                    5 -> "不对外展示组局"
                    8 -> "组局完成"
                    else -> "组局异常"
                }
            }
            btn.text = message
        }
    }
}
