/*
 * Shows a month calendar in a 7-column grid made of year-month title rows, weekday header cells
 * and day cells. Each bean's type is both its layout resource and its view type. Day cells draw a
 * highlight whose margins and corner radii come from the bean, and the text color switches with
 * the checked state. The span lookup that lets title rows fill a whole line is installed on
 * attach, and only when the RecyclerView uses a GridLayoutManager.
 */
package com.valbetor.shanxian.b.view.adapter

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.shanxian.b.R

class CalendarAdapter(rv: RecyclerView) :
    BaseRvAdapter<CalendarBean>(rv) {

    /**
     * Fill color of the day highlight, parsed once in init and reused on every bind.
     */
    private val cellBg: Int

    init {
        isNeedLoadMore = false
        isShowFooterView = false
        cellBg = Color.parseColor("#BDF4C2")
    }

    override fun onLayoutRes(position: Int): Int {
        // The bean's type must be one of the three companion layout ids.
        return data[position].type
    }

    override fun onInitViewHolder(holder: BaseViewHolder, viewType: Int) {
        super.onInitViewHolder(holder, viewType)
        // Title and weekday rows reuse platform list layouts and restyle their text1 view once per
        // holder.
        if (viewType == ITEM_YEAR_MONTH) {
            val textView = holder.getView<TextView>(android.R.id.text1)
            // -1 is MATCH_PARENT, so the title spans its full row.
            textView.layoutParams.width = -1
            textView.layoutParams.height = SizeUtils.dp2px(72f)
            textView.gravity = Gravity.CENTER
            textView.textSize = 18f
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.textColorSecond))
            textView.setPadding(0, 0, 0, 0)
        } else if (viewType == ITEM_WEEK) {
            val textView = holder.getView<TextView>(android.R.id.text1)
            textView.textSize = 14f
            textView.layoutParams.height = SizeUtils.dp2px(30f)
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.textColorSecond))
            textView.gravity = Gravity.CENTER
            textView.setPadding(0, 0, 0, 10)
        }
    }

    override fun bindData(holder: BaseViewHolder, position: Int, data: CalendarBean) {
        if (data.type == ITEM_DAY) {
            val bgView = holder.getView<View>(R.id.icd_checked_bg)
            // New params are built on each bind: full width, 30dp tall, with per-cell margins from
            // the bean.
            val params = FrameLayout.LayoutParams(-1, SizeUtils.dp2px(30f))
            params.setMargins(
                data.margin.left,
                data.margin.top,
                data.margin.right,
                data.margin.bottom
            )
            bgView.layoutParams = params
            // The bean's left radius is passed first and last and its right radius in the middle,
            // in the order ShapeUtils takes.
            bgView.background = ShapeUtils.getShapeDrawable(
                data.radius.left,
                data.radius.right,
                data.radius.right,
                data.radius.left,
                cellBg
            )
            // Blank cells (null or empty date) never show the highlight, even with showCellBg set.
            // INVISIBLE keeps their space in the grid.
            bgView.visibility = if (data.showCellBg && !data.date.isNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            holder.setText(R.id.icd_text, data.sub)
            val textView = holder.getView<TextView>(R.id.icd_day)
            textView.text = data.date
            textView.isSelected = data.checked
            // Text on a highlight is always white. Otherwise the color state list follows
            // isSelected, which is set from checked above.
            if (data.showCellBg) {
                textView.setTextColor(Color.WHITE)
            } else {
                textView.setTextColor(
                    mContext.getColorStateList(R.color.white_black_checked)
                )
            }
        } else {
            // Title and weekday rows only show the date text.
            holder.setText(android.R.id.text1, data.date)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // 7 equals the grid width, so a year-month title takes a whole row, while weekday
                // and day cells take one column each.
                override fun getSpanSize(position: Int): Int {
                    return when (getItemViewType(position)) {
                        ITEM_YEAR_MONTH -> 7
                        else -> 1
                    }
                }

            }
        }
    }

    override fun setItemChildListener(holder: BaseViewHolder, viewType: Int) {
        super.setItemChildListener(holder, viewType)
        // Only the day number is clickable, and only in day cells.
        if (viewType == ITEM_DAY) {
            holder.setOnItemChildClickById(R.id.icd_day)
        }
    }

    companion object {
        /**
         * These layout ids double as view types and must stay distinct.
         */
        const val ITEM_YEAR_MONTH = android.R.layout.simple_list_item_1
        const val ITEM_WEEK = android.R.layout.test_list_item
        const val ITEM_DAY = R.layout.item_calendar_day
    }
}
