/*
 * Draws a schedule grid in a RecyclerView, mixing full-width text rows with small cells laid out
 * eight to a row. Each SMBean's itemType is a layout id, and that id decides both the layout and
 * the branch taken in each method. onInitViewHolder sets sizes and margins once per new holder,
 * and bindData then fills in the content for each position. When the adapter is attached to a
 * GridLayoutManager, a span lookup gives text rows 8 spans and cells 1, which matches the eight
 * columns that cellSize is divided into.
 */
package com.valbetor.shanxian.b.view.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.model.SMBean

class ScheduleManageAdapter(rv: RecyclerView) : BaseRvAdapter<SMBean>(rv) {

    companion object {
        /**
         * These layout ids double as view types, so onLayoutRes, onInitViewHolder, bindData and
         * the span lookup all compare against the same two values.
         */
        const val ITEM_SCHEDULE_MANAGE = R.layout.item_schedule_manage

        const val ITEM_TEXT = R.layout.item_text
    }

    init {
        // Both are off, so the span lookup and bindData index data directly by adapter position.
        setNeedLoadMore(false)
        setShowFooterView(false)
    }

    override fun onLayoutRes(position: Int): Int {
        return data[position].itemType
    }

    // Eight cells per row across the screen width minus 48dp of padding
    private val cellSize: Int by lazy {
        (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(48f)) / 8
    }

    /**
     * Runs once per created holder, so these sizes and margins stay with the view through every
     * reuse and bindData never resets them.
     */
    override fun onInitViewHolder(holder: BaseViewHolder, viewType: Int) {
        super.onInitViewHolder(holder, viewType)
        when (viewType) {
            ITEM_TEXT -> {
                val itemView = holder.itemView as TextView
                val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(0, SizeUtils.dp2px(24f), 0, SizeUtils.dp2px(10f))
                itemView.setTextColor(mContext.getColor(R.color.textColor))
                itemView.textSize = 14f
            }

            ITEM_SCHEDULE_MANAGE -> {
                // Cell height equals cellSize; for example, a 1080px-wide screen at density 3
                // gives (1080 - 144) / 8 = 117px.
                holder.itemView.layoutParams.height = cellSize
                val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(0, SizeUtils.dp2px(10f), 0, 0)
            }
        }
    }

    override fun bindData(holder: BaseViewHolder, position: Int, data: SMBean) {
        when (getItemViewType(position)) {
            ITEM_TEXT -> {
                holder.setText(R.id.it_text, data.title)
            }

            ITEM_SCHEDULE_MANAGE -> {
                val divider = holder.getView<View>(R.id.ism_divider)
                // A null or non-numeric title falls back to 0.
                val num = data.title?.toFloatOrNull() ?: 0f
                // The divider hides on multiples of 4: "4", "8", "0" and unparsable titles all
                // give num % 4 == 0, while "2" or "2.5" show it.
                divider.visibility = if (num % 4 == 0f) View.INVISIBLE else View.VISIBLE
                // Whole values such as "3" get a solid line, and fractional ones such as "3.5" get
                // a dashed one.
                divider.background = when (num % 1) {
                    0f -> mContext.getDrawable(R.drawable.sp_line_v)
                    else -> mContext.getDrawable(R.drawable.sp_line_dash_v)
                }
                val text = data.title?.toFloatOrNull() ?: 0f
                // Only whole values show their title, so "3.5" shows blank; a non-numeric title
                // parses to 0 and is shown as is.
                holder.setText(R.id.ism_text, if (text % 1 == 0f) data.title else "")
                holder.getView<View>(R.id.ism_text).background =
                    if (data.showBg) ColorDrawable(Color.parseColor("#FFDBC8")) else null
                holder.getView<View>(R.id.ism_indicator).visibility =
                    if (data.showIndicator) View.VISIBLE else View.INVISIBLE
                holder.getView<View>(R.id.ism_border).visibility =
                    if (data.showBorder) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    /**
     * The lookup is only installed for a GridLayoutManager, and it reads data each time it is
     * called, so it follows later changes to the list.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (recyclerView.layoutManager is GridLayoutManager) {
            (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup =
                object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (data[position].itemType == ITEM_TEXT) 8 else 1
                    }
                }
        }
    }
}
