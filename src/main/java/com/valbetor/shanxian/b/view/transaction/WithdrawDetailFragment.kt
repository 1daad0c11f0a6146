/*
 * Shows one withdrawal record passed as the "data" argument. onInitData formats the amount, fills
 * the time fields and a five-line info block, and tints a three-step progress timeline by the
 * status code: 1 is processing, 2 is success, 3 is failure, and anything else is an application.
 */
package com.valbetor.shanxian.b.view.transaction

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import com.valbetor.core.base.BaseFragment
import com.valbetor.shanxian.b.databinding.FragmentWithdrawDetailBinding
import com.valbetor.shanxian.model.WithdrawRecord
import java.text.DecimalFormat

class WithdrawDetailFragment  : BaseFragment<FragmentWithdrawDetailBinding>() {

    private val detailData by lazy {
        // Without the argument an empty WithdrawRecord is used, so the null handling below decides
        // what is shown.
        arguments?.getParcelable<WithdrawRecord>("data") ?: WithdrawRecord()
    }

    public override fun onInitView() {

    }

    override fun onInitData() {
        super.onInitData()
        viewBinding.fwdAmount.apply {
            val withdrawAmount = detailData.amount
            // A null amount shows "0.00", and amounts under 1000 keep two decimals (12.5 gives
            // "12.50"). From 1000 up, grouping is added but trailing zeros drop (12345.5 gives
            // "12,345.5").
            val formattedAmount = when {
                withdrawAmount == null -> "0.00"
                withdrawAmount < 1000 -> "%.2f".format(withdrawAmount)
                else -> DecimalFormat("#,###.##").format(withdrawAmount)
            }
            val string = SpannableString("提现金额\n￥$formattedAmount").apply {
                // Characters 0 to 4 are the four-character label, set to 14 with the flag meaning
                // dip. The amount after the line break keeps the view's own text size.
                setSpan(AbsoluteSizeSpan(14, true), 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
            text = string
        }

        viewBinding.fwdBiTime.text = (detailData.creation.let {
            if (it.isNullOrEmpty() || it == "null") "--" else it
        })

        // A completion time is shown only for status 2 or 3; any other status leaves this field
        // blank.
        viewBinding.fwdSuccessTime.text = when (detailData.status) {
            2, 3 -> (detailData.modified.let {
                if (it.isNullOrEmpty() || it == "null") "--" else it
            })
            else -> ""
        }
        viewBinding.fwdInfoTitle.text = "到账方式\n提现时间\n到账时间\n提现账号\n状态"

        val color = Color.parseColor("#38D647")
        // Each case tints the timeline up to its step and yields the label used in the info block.
        // Codes outside 1 to 3 tint nothing.
        val status = when (detailData.status) {

            1 -> {
                viewBinding.fwdBasicInfo.setCompoundDrawableTintList(ColorStateList.valueOf(color))
                viewBinding.fwdBasicLine.setBackgroundColor(color)

                viewBinding.fwdDealing.setCompoundDrawableTintList(ColorStateList.valueOf(color))
                "处理中"
            }
            2 -> {
                viewBinding.fwdBasicInfo.setCompoundDrawableTintList(ColorStateList.valueOf(color))
                viewBinding.fwdBasicLine.setBackgroundColor(color)

                viewBinding.fwdDealing.setCompoundDrawableTintList(ColorStateList.valueOf(color))
                viewBinding.fwdDealingLine.setBackgroundColor(color)

                viewBinding.fwdSuccess.setCompoundDrawableTintList(ColorStateList.valueOf(color))
                "提现成功"
            }
            // Failure tints the same steps as success but turns the last step's text red and
            // relabels it.
            3 -> {
                viewBinding.fwdBasicInfo.setCompoundDrawableTintList(ColorStateList.valueOf(color))
                viewBinding.fwdBasicLine.setBackgroundColor(color)

                viewBinding.fwdDealing.setCompoundDrawableTintList(ColorStateList.valueOf(color))
                viewBinding.fwdDealingLine.setBackgroundColor(color)

                with(viewBinding.fwdSuccess){
                    setCompoundDrawableTintList(ColorStateList.valueOf(color))
                    setTextColor(Color.parseColor("#FF4747"))
                    text = "提现失败"
                }
                "提现失败"
            }
            else -> "提现申请"
        }
        // The five lines line up with the titles above. Inside with, status resolves to the local
        // label rather than the record's numeric code, because a local variable takes precedence
        // over a receiver member.
        viewBinding.fwdInfoValue.text = with(detailData) {
            "$accountName($accountNumber)\n$creation\n${modified.let {
                if (it.isNullOrEmpty() || it == "null") "--" else it
            }}\n$id\n$status"
        }


    }


}
