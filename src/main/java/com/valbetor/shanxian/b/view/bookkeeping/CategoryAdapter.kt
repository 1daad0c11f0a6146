/*
 * Adapts a list of BillCategory items into two row kinds picked by each item's itemType. item_text
 * rows are full-width grey section titles, and item_month rows are checkable cells whose CheckBox
 * reports child clicks. In a GridLayoutManager a title spans 4 columns and a cell takes 1, so
 * cells that follow a title start on a new row. Load-more and the footer are turned off because
 * the list is shown in full.
 */
package com.valbetor.shanxian.b.view.bookkeeping

import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.model.BillCategory

class CategoryAdapter(rv: RecyclerView) : BaseRvAdapter<BillCategory>(rv){

    init {
        needLoadMore = false
        setShowFooterView(false)
    }

    /**
     * Title views get matching width, 16dp left and 30dp top padding, and 12sp secondary-colour
     * text, so they read as headings over the grid.
     */
    override fun onInitViewHolder(holder: BaseViewHolder, viewType: Int) {
        super.onInitViewHolder(holder, viewType)
        when (viewType) {
            R.layout.item_text -> {
                val view = holder.getView(R.id.it_text) as TextView
                view.layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
                view.setPadding(SizeUtils.dp2px(16f), SizeUtils.dp2px(30f), 0, 0)
                view.setTextColor(mContext.getColor(R.color.textColorSecond))
                view.textSize = 12f
            }
        }
    }

    /**
     * Each row's layout resource is its item's itemType, and bindData and setItemChildListener
     * branch on that same value.
     */
    override fun onLayoutRes(position: Int): Int {
        return data[position].itemType
    }

    override fun bindData(holder: BaseViewHolder, position: Int, data: BillCategory) {
        val viewType = getItemViewType(position)
        when (viewType) {
            R.layout.item_month -> {
                val month = holder.getView(R.id.im_month) as CheckBox?
                month?.text = "${data.className}"
                // The CheckBox state comes from data.isChecked, so a recycled view shows the
                // item's own state rather than the last one shown.
                month?.isChecked = data.isChecked
            }
            R.layout.item_text -> {
                holder.setText(R.id.it_text, "${data.className}")
            }
        }
    }

    /**
     * Only month cells register a child click, on im_month, and title rows stay inert.
     */
    override fun setItemChildListener(holder: BaseViewHolder, viewType: Int) {
        super.setItemChildListener(holder, viewType)
        when (viewType) {
            R.layout.item_month -> holder.setOnItemChildClickById(R.id.im_month)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        (recyclerView.layoutManager as? GridLayoutManager)?.let {
            // With a 4-span grid, a title fills its row and each other item takes one of the four
            // columns. Without a GridLayoutManager, nothing is set.
            it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (data[position].itemType) {
                        R.layout.item_text -> 4
                        else -> 1
                    }
                }

            }
        }
    }

}
