/*
 * Shows one list row per record for one of three fund-record kinds, picked once by the
 * constructor's type. Each holder is first shaped by onInitViewHolder, which changes column
 * weights or hides columns, and bindData then casts the row data to the bean that type expects and
 * routes it to one of three fill methods. Every amount passes through getMoneyStyle, which formats
 * the number and tints only the leading currency sign. A type other than 0, 1 or 2 leaves both the
 * layout and the row contents untouched.
 */
package com.valbetor.shanxian.b.view.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.model.MemberFundsBean
import com.valbetor.shanxian.model.MemberPayRecordBean

import java.text.DecimalFormat

class FundDetailAdapter(
    rv: RecyclerView,
    private val type: Int,
) : BaseRvAdapter<Any>(rv) {

    /**
     * Runs once per created holder, not per bind, so the weight and visibility changes carry over
     * to every row that reuses the holder. The casts assume that ifd_type and ifd_time sit
     * directly inside a LinearLayout.
     */
    override fun onInitViewHolder(holder: BaseViewHolder, viewType: Int) {
        super.onInitViewHolder(holder, viewType)
        when (type) {
            0 -> {//消费记录
                val height = (holder.getView<View>(R.id.ifd_type).layoutParams as LinearLayout.LayoutParams)
                height.weight = 1.5f
                val heightTime = (holder.getView<View>(R.id.ifd_time).layoutParams as LinearLayout.LayoutParams)
                heightTime.weight = 1.5f
            }
            1 -> {//充值
                holder.getView<View>(R.id.ifd_type).visibility = View.GONE
                val heightTime = (holder.getView<View>(R.id.ifd_time).layoutParams as LinearLayout.LayoutParams)
                heightTime.weight = 1.5f
            }
            2 -> {//抽成记录
                holder.getView<View>(R.id.ifd_type).visibility = View.GONE
                holder.getView<View>(R.id.ifd_amount).visibility = View.GONE
            }
        }
    }

    /**
     * The cast must match type: type 0 expects MemberPayRecordBean and types 1 and 2 expect
     * MemberFundsBean. Any other element type throws ClassCastException.
     */
    override fun bindData(holder: BaseViewHolder, position: Int, data: Any) {
        when (type) {
            0 -> {
                setPayData(holder, position, data as MemberPayRecordBean)
            }
            1 -> {
                setChargeData(holder, position, data as MemberFundsBean)
            }
            2 -> {
                setDeductData(holder, position, data as MemberFundsBean)
            }
        }

    }

    /**
     * The trade-type and pay-method codes map to fixed labels, and any unlisted or null code falls
     * to the else label. Missing amounts are shown as 0.
     */
    private fun setPayData(holder: BaseViewHolder, position: Int, data: MemberPayRecordBean) {
        holder.setText(
            R.id.ifd_type, when (data.tradeType) {
                0 -> "线上门票"
                1 -> "优惠券"
                2 -> "线下商户消费"
                3 -> "退款"
                4 -> "充值"
                else -> "未知"
            }
        )

        (holder.getView(R.id.ifd_amount) as TextView).text = getMoneyStyle(data.amountPayable ?: 0.0)

        (holder.getView(R.id.ifd_actual_pay) as TextView).text = getMoneyStyle(data.money ?: 0.0)
        holder.setText(
            R.id.ifd_pay_way, when (data.payMethod) {
                0 -> "余额"
                1 -> "微信"
                2 -> "支付宝"
                3 -> "现金"
                else -> "未知"
            }
        )
        holder.setText(R.id.ifd_time, data.creation ?: "")
    }

    /**
     * The columns are reused here. ifd_actual_pay shows giveMoney and ifd_pay_way shows
     * totalMoney, both styled as money.
     */
    private fun setChargeData(holder: BaseViewHolder, position: Int, data: MemberFundsBean) {
        (holder.getView(R.id.ifd_amount) as TextView).text = getMoneyStyle(data.money ?: 0.0)
        (holder.getView(R.id.ifd_actual_pay) as TextView).text = getMoneyStyle(data.giveMoney ?: 0.0)
        (holder.getView(R.id.ifd_pay_way) as TextView).text = getMoneyStyle(data.totalMoney ?: 0.0)
        holder.setText(R.id.ifd_time, data.creation ?: "")
    }

    /**
     * Fills only the columns that onInitViewHolder leaves visible for type 2. ifd_amount is
     * hidden, so it is not set.
     */
    private fun setDeductData(holder: BaseViewHolder, position: Int, data: MemberFundsBean) {
        (holder.getView(R.id.ifd_actual_pay) as TextView).text = getMoneyStyle(data.money ?: 0.0)
        (holder.getView(R.id.ifd_pay_way) as TextView).text = getMoneyStyle(data.totalMoney ?: 0.0)
        holder.setText(R.id.ifd_time, data.creation ?: "")
    }

    /**
     * Values below 1000, negatives included, always get two decimals, so 12.5 gives "12.50". From
     * 1000 up, grouping is used and trailing zeros are dropped, so 1234.5 gives "1,234.5" and
     * 1000.0 gives "1,000".
     */
    private fun getMoneyStyle(money: Double): SpannableString {
        val m = if (money < 1000) String.format("%.2f", money) else DecimalFormat("#,###.##").format(money)
        val spannableString = SpannableString("￥${m}")
        val colorSpan = ForegroundColorSpan(mContext.getColor(R.color.textColor))
        // The span covers index 0 to 1, which is only the currency sign. The digits keep the
        // TextView's own color.
        spannableString.setSpan(colorSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    override fun onLayoutRes(position: Int): Int {
        return R.layout.item_fund_detail
    }
}
