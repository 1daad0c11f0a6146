/*
 * Binds one coupon to item_coupon_list. The name is set as plain text, and the status label takes
 * its text and color from isDel. The amount, time and four count or rate cells are
 * SpannableStrings. Their colored labels and 9sp unit characters are found by character offsets
 * into the assembled text, so changing any literal text shifts those offsets. The delete, share
 * and record buttons are registered as child click targets when holders are set up, so bindData
 * only fills content. getSpanText builds the shared two-line label and value layout used by the
 * count and rate cells.
 */
package com.valbetor.shanxian.b.view.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.model.CouponListBean

/**
 * Describe: 卡券项目
 */
class CouponListAdapter(rv: RecyclerView) : BaseRvAdapter<CouponListBean>(rv) {

    override fun onLayoutRes(position: Int): Int = R.layout.item_coupon_list

    override fun setItemChildListener(holder: BaseViewHolder, viewType: Int) {
        super.setItemChildListener(holder, viewType)
        holder.setOnItemChildClickById(R.id.icl_btn_del, R.id.icl_btn_share, R.id.icl_btn_record)
    }

    override fun bindData(holder: BaseViewHolder, position: Int, data: CouponListBean) {
        //卡券名称
        holder.setText(R.id.icl_name, data.couponsName ?: "")
        //卡券状态
        holder.getView<TextView>(R.id.icl_state).let {
            it as TextView
            // When isDel is true the label reads as closed to claiming, in grey; when it is false
            // it reads as claiming, in green. The color is parsed from a hex literal on every
            // bind.
            it.text = if (data.isDel) "不开放领取" else "开发领取中"
            it.setTextColor(Color.parseColor(if (data.isDel) "#A2A8BA" else "#38D647"))
        }
        //卡券金额
        val amountS = "付  " + (data.payment ?: 0) + " 元    "
        // A missing payment or pledge prints as 0. The trailing spaces in the first part separate
        // the two amounts and count toward every later offset: payment 20 gives a first part 11
        // characters long, with its 元 at index 6.
        val amountP = "抵  " + (data.pledge ?: 0) + " 元"
        holder.getView<TextView>(R.id.icl_amount).let {
            it as TextView
            val span = SpannableString(amountS + amountP)
            // Colors only the first character, the 付 label.
            span.setSpan(
                ForegroundColorSpan(mContext.getColor(R.color.textColor)), 0, 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Shrinks the first 元 to 9sp. indexOf finds it inside the first part, before the
            // pledge text begins.
            span.setSpan(
                AbsoluteSizeSpan(9, true),
                amountS.indexOf("元"),
                amountS.indexOf("元") + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The second part starts at amountS.length, so this one-character range colors the 抵
            // label.
            span.setSpan(
                ForegroundColorSpan(mContext.getColor(R.color.textColor)),
                amountS.length,
                amountS.length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The last character of the whole text is the 元 after the pledge amount, so it is also
            // shrunk to 9sp.
            span.setSpan(
                AbsoluteSizeSpan(9, true),
                span.length - 1,
                span.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            it.text = span
        }
        //卡券时间
        val timeS = "创建时间    " + data.creation
        // A null creation, start or end time is concatenated as the text null, because Kotlin
        // string concatenation prints null that way.
        val timeE = "有效期        " + data.startTime + "  到  " + data.endTime
        holder.getView<TextView>(R.id.icl_time).let {
            it as TextView
            val span = SpannableString(timeS + "\n" + timeE)
            span.setSpan(
                ForegroundColorSpan(mContext.getColor(R.color.textColor)), 0, 4,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The span text has a newline at index timeS.length, so this four-character range
            // covers that newline plus the three characters of 有效期.
            span.setSpan(
                ForegroundColorSpan(mContext.getColor(R.color.textColor)),
                timeS.length, timeS.length + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The +1 skips the same newline so that the 9sp size lands exactly on 到. If timeS is
            // 18 characters and 到 is at index 20 of timeE, the range is 39 to 40.
            span.setSpan(
                AbsoluteSizeSpan(9, true),
                timeS.length + timeE.indexOf("到") + 1,
                timeS.length + timeE.indexOf("到") + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            it.text = span
        }
        //领用张数
        holder.getView<TextView>(R.id.icl_received).let {
            it as TextView
            it.text = getSpanText("已领取", (data.receive ?: 0).toString(), "张")
        }
        //领用率
        holder.getView<TextView>(R.id.icl_received_percent).let {
            it as TextView
            // Null, empty or the literal text null all display as 0%. Any other string is shown as
            // given, with no percent sign added.
            val receiveProbability = data.receiveProbability
            it.text = getSpanText(
                "领取率",
                if (!receiveProbability.isNullOrEmpty() &&
                    receiveProbability != "null"
                ) {
                    receiveProbability
                } else {
                    "0%"
                },
                ""
            )
        }
        //使用张数
        holder.getView<TextView>(R.id.icl_used).let {
            it as TextView
            it.text = getSpanText("已使用", (data.employ ?: 0).toString(), "张")
        }
        //使用率
        holder.getView<TextView>(R.id.icl_used_percent).let {
            it as TextView
            val employProbability = data.employProbability
            it.text = getSpanText(
                "使用率", if (!employProbability.isNullOrEmpty() &&
                    employProbability != "null"
                ) {
                    employProbability
                } else {
                    "0%"
                }, ""
            )
        }

    }

    /**
     * 格式化 第一行文字着色，末尾单位字号缩小
     */
    private fun getSpanText(text: String, num: String, unit: String): SpannableString {
        // Builds label, newline, value, a space, then unit. The label is colored and the last
        // character shrunk to 9sp. With an empty unit the shrunk character is the trailing space,
        // so 领取率 with 35% ends in a small space after 35%.
        val spanStr = SpannableString(text + "\n" + num + " " + unit)
        spanStr.setSpan(
            ForegroundColorSpan(mContext.getColor(R.color.textColor)),
            0,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanStr.setSpan(
            AbsoluteSizeSpan(9, true),
            spanStr.length - 1,
            spanStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spanStr
    }
}
