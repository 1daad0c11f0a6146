/*
 * Shows year header rows, each followed by checkable month cells, from a list of MonthBean items.
 * Each item's itemType is a layout resource, and view holder setup, binding, span sizing and
 * child-click registration all branch on it. Header rows span four grid cells only if the
 * RecyclerView already has a GridLayoutManager when the adapter is attached. Taps on a month's
 * checkbox go out as item-child clicks to whatever listener the host registers.
 */
package com.valbetor.core.view.picker

import android.view.Gravity
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.valbetor.core.R
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder

class MonthAdapter(rv: RecyclerView) : BaseRvAdapter<MonthBean>(rv) {

    init {
        needLoadMore = false
        setShowFooterView(false)
    }

    override fun onInitViewHolder(holder: BaseViewHolder, viewType: Int) {
        super.onInitViewHolder(holder, viewType)
        // Header styling is applied once when the holder is created, not on every bind; the 30dp
        // top padding spaces each year from the months above it.
        if (viewType == R.layout.item_text) {
            val tv = holder.getView(R.id.it_text) as TextView
            tv.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            tv.setPadding(0, SizeUtils.dp2px(30f), 0, 0)
            tv.gravity = Gravity.CENTER_HORIZONTAL
            tv.setTextColor(mContext.getColor(R.color.textColorSecond))
            tv.textSize = 12f
        }
    }

    /**
     * The item's own itemType is returned as its layout, so every bean added to data must carry
     * item_text or item_month for bindData and the span lookup to recognise it.
     */
    override fun onLayoutRes(position: Int): Int = data[position].itemType

    override fun bindData(holder: BaseViewHolder, position: Int, data: MonthBean) {
        when (getItemViewType(position)) {
            R.layout.item_text -> {
                holder.setText(R.id.it_text, "${data.year}年")
            }
            R.layout.item_month -> {
                // The checked state is rewritten from the bean on every bind, so a recycled cell
                // never keeps the tick of the month it showed before.
                with(holder.getView(R.id.im_month) as CheckBox?) {
                    this?.text = "${data.month}月"
                    this?.isChecked = data.isChecked
                }
            }
            else -> {}
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        // If the layout manager is set after the adapter, or is not a grid, no lookup is installed
        // and headers take one cell like a month.
        if (layoutManager is GridLayoutManager) {
            // Year headers take the whole row, months one cell each
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // With four columns, each year shows as one full-width header row and then
                    // three rows of four months.
                    return if (data[position].itemType == R.layout.item_text) {
                        4
                    } else 1
                }
            }
        }
    }

    override fun setItemChildListener(holder: BaseViewHolder, viewType: Int) {
        super.setItemChildListener(holder, viewType)
        // Only month cells register their checkbox as a click source, so tapping a year header
        // produces no callback.
        if (viewType == R.layout.item_month) holder.setOnItemChildClickById(R.id.im_month)
    }
}
