/*
 * Fills a RecyclerView with one summary header followed by per-category detail rows for a month's
 * bookkeeping. Each row's layout resource comes from the bean's itemType and also serves as its
 * view type, so ITEM_HEAD and ITEM_DETAIL pick both layout and binding branch. Detail rows read
 * the header bean at position 0 to get the monthly total they divide by, so the list must begin
 * with a BillStatisticsBean. Header controls are registered as child click targets, and the
 * adapter's owner handles them.
 */
package com.valbetor.shanxian.b.view.adapter

import android.graphics.Color
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.core.expand.placeholderDrawable
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.core.widget.CircleImageView
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.model.BillStatistics
import com.valbetor.shanxian.model.BillStatisticsBean
import com.valbetor.shanxian.model.BookkeepingStatisticsBean

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

class BookkeepingStatisticsAdapter(rv: RecyclerView) :
    BaseRvAdapter<BookkeepingStatisticsBean>(rv) {

    /**
     * The list is shown whole, with no footer row and no load-more paging.
     */
    init {
        isShowFooterView = false
        isNeedLoadMore = false
    }

    override fun onLayoutRes(position: Int): Int {
        // The returned layout id is the view type that onInitViewHolder and setItemChildListener
        // compare against ITEM_HEAD and ITEM_DETAIL.
        return data[position].itemType
    }

    override fun onInitViewHolder(holder: BaseViewHolder, viewType: Int) {
        super.onInitViewHolder(holder, viewType)
        when (viewType) {
            ITEM_HEAD -> {
                // These backgrounds do not depend on row data, so they are set once when the
                // holder is created rather than on every bind.
                holder.getView<View>(R.id.ibs_income_indicator).background =
                    ShapeUtils.getShapeDrawable(
                        SizeUtils.dp2px(2f),
                        Color.parseColor("#38D647")
                    )
                holder.getView<View>(R.id.ibs_expend_indicator).background =
                    ShapeUtils.getShapeDrawable(
                        SizeUtils.dp2px(2f),
                        Color.parseColor("#FF4747")
                    )
            }
            ITEM_DETAIL -> {
                // The grey rounded track sits under ibt_progress, whose width bindData sets for
                // each row.
                holder.getView<View>(R.id.ibt_progress_total).background =
                    ShapeUtils.getShapeDrawable(
                        SizeUtils.dp2px(3f),
                        Color.parseColor("#EEEEEE")
                    )
                holder.getView<View>(R.id.ibt_progress).background = ShapeUtils.getShapeDrawable(
                    SizeUtils.dp2px(1f),
                    Color.parseColor("#38D647")
                )
            }
        }
    }

    override fun bindData(
        holder: BaseViewHolder,
        position: Int,
        data: BookkeepingStatisticsBean
    ) {
        val item = data.data
        if (item is BillStatisticsBean) {
            val amountIncome = holder.getView<TextView>(R.id.ibs_amount_income)
            // A null or non-numeric monthIncome becomes 0.0 here, so the header shows 0.00 instead
            // of failing.
            val incomeValue = (item.monthIncome?.toDoubleOrNull() ?: 0.0).times(100) / 100
            // Plain two decimals below 1000, grouped thousands above
            val incomeText = if (incomeValue < 1000.0) {
                String.format("%.2f", incomeValue)
            } else {
                // Above 1000 the value is grouped and trailing zeros are dropped: 12345.678 gives
                // "12,345.68" and 1500.0 gives "1,500".
                DecimalFormat("#,###.##").format(incomeValue)
            }
            val spannable = SpannableString("共收入\n￥$incomeText")
            // Offsets 0 to 3 cover the three-character income label, offset 3 is the newline, and
            // offset 4 is the currency sign, which is enlarged to 18sp.
            spannable.setSpan(AbsoluteSizeSpan(14, true), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(
                ForegroundColorSpan(mContext.getColor(R.color.textColorSecond)),
                0,
                3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                AbsoluteSizeSpan(18, true),
                4,
                5,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            amountIncome.text = spannable
            // A month such as yyyy-MM is shown as yyyy.MM, matching the fallback format below.
            var filters = item.month?.replace("-", ".")
            if (filters == null) {
                // Both branches give the current month as yyyy.MM when the bean has no month.
                filters = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    SimpleDateFormat("yyyy.MM").format(Date())
                } else {
                    SimpleDateFormat("yyyy.MM").format(System.currentTimeMillis())
                }
            }
            holder.setText(R.id.ibs_filter_date, filters)
            val costValue = (item.monthCost?.toDoubleOrNull() ?: 0.0).times(100) / 100
            val income = if (costValue < 1000.0) {
                String.format("%.2f", costValue)
            } else {
                DecimalFormat("#,###.##").format(costValue)
            }
            holder.setText(R.id.ibs_expend, "￥ $income")
            holder.getView<View>(R.id.ibs_only_week).isSelected = item.onlyWeek
            // type 0 checks the income radio, and any other value checks the expense radio.
            holder.getView<RadioGroup>(R.id.ibs_radio).check(
                if (item.type == 0) R.id.ibs_radio_income else R.id.ibs_radio_expend
            )
        } else if (item is BillStatistics) {
            // Precondition: position 0 holds the header bean, otherwise this cast throws
            // ClassCastException.
            val statistics = this.data[0].data as BillStatisticsBean
            // A zero total falls back to 1.0 to avoid dividing by zero
            val percentageBase = ((statistics.monthCost?.toDoubleOrNull()
                ?: 0.0) * 100 / 100).let { if (it == 0.0) 1.0 else it }
            val divisor = ((statistics.monthIncome?.toDoubleOrNull()
                ?: 0.0) * 100 / 100).let { if (it == 0.0) 1.0 else it }
            // In income mode (type 0), shares are taken against monthly income, otherwise against
            // monthly cost.
            val denominator = if (statistics.type == 0) {
                divisor
            } else {
                percentageBase
            }
            // Example: an amount of 250 against a denominator of 1000 gives 0.25, shown as
            // "25.00%", with a bar 155dp × 0.25 wide.
            val percentage =
                (((item.amount?.toDoubleOrNull() ?: 0.0) * 100 / 100).div(denominator))
            val percentageName = item.name
            val percentageStr = (percentage * 100).let { String.format("%.2f", it) }
            holder.setText(R.id.ibt_name, "$percentageName（$percentageStr%）")
            holder.setText(R.id.ibt_amount, "￥ ${(item.amount?.toDoubleOrNull() ?: 0.0) * 100 / 100}")
            holder.getView<View>(R.id.ibt_progress).layoutParams.width =
                (SizeUtils.dp2px(155f) * percentage).toInt()
            val iconView = holder.getView<ImageView>(R.id.ibt_icon)
            val placeholder = placeholderDrawable
            // A null photo loads an empty string, so the placeholder and error drawable shows in
            // its place.
            val builder = Glide.with(iconView.context).load(item.photo ?: "")
            // The cross-fade is skipped when the icon view is a CircleImageView.
            if (iconView !is CircleImageView) {
                builder.transition(DrawableTransitionOptions().crossFade(500))
            }
            builder.placeholder(placeholder).error(placeholder).into(iconView)
        }
    }

    override fun setItemChildListener(holder: BaseViewHolder, viewType: Int) {
        super.setItemChildListener(holder, viewType)
        if (viewType == ITEM_HEAD) {
            // These four header views report clicks through the base adapter's item-child click
            // callback.
            holder.setOnItemChildClickById(
                R.id.ibs_radio_income,
                R.id.ibs_radio_expend,
                R.id.ibs_filter_date,
                R.id.ibs_only_week
            )
        }
    }

    companion object {
        /**
         * The layout ids double as view types, so they must stay distinct.
         */
        const val ITEM_HEAD = R.layout.item_bookkeeping_statistics
        const val ITEM_DETAIL = R.layout.item_bookkeeping_t
    }
}
