/*
 * Renders a bookkeeping list where each row is a month header, a day summary or a single bill,
 * picked by the row's itemType, which holds one of three layout resource ids and doubles as the
 * view type. onInitViewHolder sets the backgrounds that never change for a holder. bindData fills
 * the text for each position and sets the bill rows' background by where they sit. A month
 * header's rounded shape and the rounded shape of the bill row that closes the month are meant to
 * frame one card. All amounts pass through keep2Digits, and missing strings become zero or a
 * fallback label.
 */
package com.valbetor.shanxian.b.view.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.core.expand.getPlaceholderDrawable
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.core.widget.CircleImageView
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.model.BKBill
import com.valbetor.shanxian.model.BKDay
import com.valbetor.shanxian.model.BKMonth
import com.valbetor.shanxian.model.BookkeepingListBean
import java.text.DecimalFormat

/**
 * Item data and its itemType come from BaseRvAdapter's data list; any itemType other than the
 * three layout constants binds nothing here.
 */
class BookKeepingAdapter(rv: RecyclerView) : BaseRvAdapter<BookkeepingListBean>(rv) {

    private val corners8 = SizeUtils.dp2px(8f).toFloat()

    private val corners4 = SizeUtils.dp2px(4f).toFloat()

    private val dp20 = SizeUtils.dp2px(20f)

    private val dp16 = SizeUtils.dp2px(16f)

    private val dp30 = SizeUtils.dp2px(20f)

    private val monthBg = Color.parseColor("#F7F7FB")

    private val dayBg = Color.parseColor("#F7F7FB")

    companion object {
        @JvmField
        val ITEM_BOOKKEEPING = R.layout.item_bookkeeping_item

        @JvmField
        val ITEM_DAY = R.layout.item_bookkeeping_day

        @JvmField
        val ITEM_MONTH = R.layout.item_bookkeeping_month
    }

    /**
     * The list is shown whole, with no paging footer or load-more trigger.
     */
    init {
        setNeedLoadMore(false)
        setShowFooterView(false)
    }

    /**
     * The layout id stored on the item is the view type, so the when branches below compare
     * against R.layout values.
     */
    override fun onLayoutRes(position: Int): Int {
        return data[position].itemType
    }

    /**
     * These backgrounds depend only on view type, so they are set once when a holder is created
     * rather than on every bind.
     */
    override fun onInitViewHolder(holder: BaseViewHolder, viewType: Int) {
        super.onInitViewHolder(holder, viewType)
        when (viewType) {
            ITEM_MONTH -> {
                holder.itemView.setBackground(
                    ShapeUtils.getShapeDrawable(
                        corners8,
                        corners8,
                        0f, 0f,
                        monthBg
                    )
                )
            }
            ITEM_DAY -> {
                // The date and total cells take opposite corner slots of the same 4dp shape, so
                // together they look like one rounded pill.
                holder.getView<View>(R.id.ibd_date).setBackground(
                    ShapeUtils.getShapeDrawable(
                        corners4,
                        0f, 0f,
                        corners4,
                        dayBg
                    )
                )
                holder.getView<View>(R.id.ibd_total).setBackground(
                    ShapeUtils.getShapeDrawable(
                        0f,
                        corners4,
                        corners4,
                        0f,
                        dayBg
                    )
                )
            }
        }
    }

    override fun bindData(holder: BaseViewHolder, position: Int, itemData: BookkeepingListBean) {
        when (getItemViewType(position)) {
            ITEM_MONTH -> {
                // Null data returns early and leaves the recycled views showing what they last
                // held; data of another type throws ClassCastException.
                val dt = itemData.data as BKMonth? ?: return
                holder.getView<TextView>(R.id.ibm_month).run {
                    // Takes the second dash-separated part, so "2024-07" shows "07"; only a null
                    // month falls back to "01".
                    var month = dt.month?.split("-")?.get(1) ?: "01"
                    val spannable = SpannableString("${month}月")
                    // Only the trailing 月 is resized, to 18 dip.
                    spannable.setSpan(
                        AbsoluteSizeSpan(18, true),
                        spannable.length - 1,
                        spannable.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    text = spannable
                }
                val income =
                    " ￥${(dt.monthIncome?.toDoubleOrNull() ?: 0.0).keep2Digits()}   "
                val expend =
                    " ￥${(dt.monthCost?.toDoubleOrNull() ?: 0.0).keep2Digits()}"
                holder.getView<TextView>(R.id.ibm_income_expend).run {
                    // The two labels are shrunk by index: 收入 covers 0 to 2, and 支出 starts right
                    // after the income text, so income " ￥12.50   " (10 chars) puts it at 12 to
                    // 14. The spaces inside income are counted, so changing them shifts the span.
                    val spannable = SpannableString("收入${income}支出${expend}")
                    spannable.setSpan(
                        AbsoluteSizeSpan(12, true),
                        0,
                        2,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        AbsoluteSizeSpan(12, true),
                        2 + income.length,
                        4 + income.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    text = spannable
                }
            }
            ITEM_DAY -> {
                val dt = itemData.data as BKDay? ?: return
                // Drops the first five characters (a year and dash) and turns dashes into dots, so
                // a yyyy-MM-dd value shows as MM.dd.
                holder.setText(R.id.ibd_date, (dt.day?.let { it.subSequence(5, it.length) } ?: "")
                    .toString().replace("-", "."))
                val i = "¥${(dt.dayIncome?.toDoubleOrNull() ?: 0.0).keep2Digits()}"
                val e = "¥${(dt.dayCost?.toDoubleOrNull() ?: 0.0).keep2Digits()}"
                holder.setText(R.id.ibd_total, "收入 $i  支出 $e")
            }
            ITEM_BOOKKEEPING -> {
                holder.itemView.run {
                    // A bill is the month's last row when it ends the list or the next row is a
                    // month header; it then gets the rounded closing shape and larger bottom
                    // padding.
                    if (position == data.size - 1
                        || (position + 1 < data.size
                                && data[position + 1].itemType == ITEM_MONTH)
                    ) {
                        // Must be reset on every bind because recycled holders move between
                        // closing and middle positions.
                        background = ShapeUtils.getShapeDrawable(
                            0f,
                            0f,
                            corners8, corners8, Color.WHITE
                        )
                        setPadding(dp20, dp16, dp20, dp30)
                    } else {
                        background = ColorDrawable(Color.WHITE)
                        setPadding(dp20, dp16, dp20, dp16)
                    }
                }
                // The background is set before this early return, so a null bill still gets the
                // right shape.
                val dt = itemData.data as BKBill? ?: return
                holder.getView<ImageView>(R.id.ibi_icon).run {
                    val url = dt.classPhoto ?: ""
                    val icon = getPlaceholderDrawable()
                    val builder = Glide.with(context).load(url)
                    // Circle image views load without the 500 ms cross-fade; other image views
                    // fade in. The placeholder doubles as the error image.
                    if (this !is CircleImageView)
                        builder.transition(DrawableTransitionOptions().crossFade(500))
                    builder.placeholder(icon).error(icon).into(this)
                }
                holder.setText(R.id.ibi_name, dt.className ?: "未知")
                // Type "2" is shown as income (+); any other value, including null, is shown as an
                // expense (-).
                val sy = if (dt.type == "2") "+" else "-"
                val amount = (dt.amount?.toDoubleOrNull() ?: 0.0).keep2Digits()
                holder.setText(R.id.ibi_amount, "$sy ￥$amount")
                holder.setText(R.id.ibi_time, dt.time ?: "00:00")
            }
        }
    }

    /**
     * Two decimals below 1000, grouped thousands with up to two decimals from 1000 on.
     */
    private fun Double.keep2Digits(): String {
        // Multiplying and dividing by 100 leaves the value as it was; rounding to two places comes
        // from the formatters.
        val value = this * 100 / 100
        return if (value < 1000.0) {
            // Below 1000 two decimals are always shown, so 12.5 becomes "12.50".
            String.format("%.2f", value)
        } else {
            // From 1000 up, thousands are grouped and trailing zero decimals are dropped, so
            // 1234.5 becomes "1,234.5" and 2000.0 becomes "2,000".
            DecimalFormat("#,###.##").format(value)
        }
    }
}
