/*
 * Shows a bottom dialog with one or more vertically scrolling text columns inside dlp_rvs,
 * optionally separated by text labels. When scrolling stops, each column snaps to a whole row.
 * builder() must run first. setListData adds one column per list and a 0 entry in positions, and
 * setWeights and setSeparate act only on columns already added, so they belong after it. On
 * confirm, each column's first visible position is written into positions, and that list is passed
 * to the listener.
 */
package com.valbetor.core.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.valbetor.core.R
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder

class ListPicker(private val mContext: Context) {
    /**
     * Assigned only in builder(); every other method reads views from it.
     */
    internal lateinit var mBottomSheetDialog: Dialog

    // 底部弹框样式：底部、选项
    fun builder(): ListPicker {
        // 初始化自定义样式Dialog
        mBottomSheetDialog = Dialog(mContext, R.style.dialog_style)
        // 填充对话框的布局
        mBottomSheetDialog.setContentView(LayoutInflater.from(mContext).inflate(R.layout.dialog_list_picker, null))
        // 获取Window
        val window = mBottomSheetDialog.window
        // 设置宽度充满父布局
        window?.attributes?.run {
            width = ScreenUtils.getScreenWidth()
            gravity = Gravity.BOTTOM
        }
        return this
    }

    fun setTitle(s: String): ListPicker {
        mBottomSheetDialog.findViewById<TextView>(R.id.dlp_title)?.text = s
        return this
    }

    /**
     * The listener receives the picker's own positions list, not a copy, so later confirms
     * overwrite what it holds.
     */
    fun setConfirmListener(listener: (indexList: ArrayList<Int>) -> Unit): ListPicker {
        mBottomSheetDialog.findViewById<View>(R.id.dlp_confirm)?.run {
            setOnClickListener(object : View.OnClickListener {
                var lastClick: Long = 0
                override fun onClick(v: View?) {
                    // 500ms内的重复点击忽略
                    val interval = System.currentTimeMillis() - lastClick
                    lastClick = System.currentTimeMillis()
                    if (interval < 500) {
                        return
                    }
                    // j counts only RecyclerViews, so separator TextViews inserted by setSeparate
                    // do not shift the column indexes. positions[j] needs one entry per column,
                    // which setListData adds.
                    mBottomSheetDialog.findViewById<LinearLayout>(R.id.dlp_rvs)?.run {
                        var j = 0
                        for (i in 0 until childCount) {
                            val childAt = getChildAt(i)
                            if (childAt is RecyclerView) {
                                // Each column starts with a blank row, so top-row position p is
                                // also the data index of the row directly below it (adapter
                                // position p + 1 holds arr[p]).
                                positions[j] =
                                    (childAt.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                                j++
                            }
                        }
                    }
                    listener(positions)
                    mBottomSheetDialog.dismiss()
                }
            })
        }
        return this
    }

    /**
     * Weights apply to columns in order. Columns without a given weight get 1, and extra weights
     * are ignored: setWeights(2f) over three columns yields 2:1:1.
     */
    fun setWeights(vararg weight: Float): ListPicker {
        val linearView = mBottomSheetDialog.findViewById<LinearLayout>(R.id.dlp_rvs)
        linearView?.let {
            val list = ArrayList<RecyclerView>()
            for (i in 0 until it.childCount) {
                val childAt = it.getChildAt(i)
                if (childAt is RecyclerView) {
                    list.add(childAt)
                }
            }

            list.forEachIndexed { index, recyclerView ->
                (recyclerView.layoutParams as LinearLayout.LayoutParams).run {
                    this.weight = if (index < weight.size) weight[index] else 1f
                }
            }
        }

        return this
    }

    /**
     * list.size is passed so that a single column fills the width while several columns share it.
     */
    fun setListData(vararg list: List<String>): ListPicker {
        list.forEachIndexed { index, arr ->
            positions.add(0)
            mBottomSheetDialog.findViewById<LinearLayout>(R.id.dlp_rvs)?.run {
                addView(getRv(arr, list.size, index, this))
            }
        }
        return this
    }

    /**
     * Only acts when the container has more than one child.
     */
    fun setSeparate(vararg s: String): ListPicker {
        mBottomSheetDialog.findViewById<LinearLayout>(R.id.dlp_rvs).run {
            if (childCount > 1) this else null
        }?.run {
            s.forEachIndexed { index, s ->
                addView(getSeparateView(s), index * 2 + 1)
            }
        }
        return this
    }

    private fun getSeparateView(s: String): TextView {
        val limit = TextView(mContext)
        limit.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        limit.setTextColor(ContextCompat.getColor(mContext, R.color.textColor))
        limit.text = s
        return limit
    }

    /**
     * One entry per column, initialized to 0 by setListData and overwritten on confirm.
     */
    private val positions = ArrayList<Int>()
    private fun getRv(arr: List<String>, count: Int, index: Int, parent: ViewGroup): RecyclerView {
        val rv = RecyclerView(mContext)
        // With several columns, zero width plus weight 1 splits the width evenly; setWeights can
        // change the weights later.
        val params = LinearLayout.LayoutParams(if (count > 1) 0 else MATCH_PARENT, MATCH_PARENT)
        if (count > 1) {
            params.weight = 1f
        }
        rv.layoutParams = params

        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rv.layoutManager = layoutManager

        val adapter = TextAdapter(rv)
        // Blank rows before and after the items shift adapter positions one above the indexes in
        // arr.
        adapter.data.add("")
        adapter.data.addAll(arr)
        adapter.data.add("")
        rv.adapter = adapter

        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Snaps only once scrolling has fully stopped, comparing the visible height of the
                // top row with the 80dp row height.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
                    val rect = Rect()
                    manager.findViewByPosition(firstVisibleItemPosition)?.getGlobalVisibleRect(rect)
                    // If the top view is not found, rect stays empty, scale is 0 and the list
                    // advances one row. Example: 60dp of an 80dp row visible gives 0.75, which
                    // keeps it; 40dp gives 0.5, which moves to the next row.
                    val scale = rect.height().toFloat() / SizeUtils.dp2px(80f)
                    val position = if (scale >= 0.7f) {
                        firstVisibleItemPosition
                    } else {
                        firstVisibleItemPosition + 1
                    }
                    // An offset of 0 aligns the chosen row with the top edge.
                    manager.scrollToPositionWithOffset(position, 0)
                }
            }
        })
        return rv
    }

    fun show() {
        mBottomSheetDialog.show()
    }

    /**
     * Turns off the base adapter's load-more and footer behavior for this fixed list.
     */
    private inner class TextAdapter(rv: RecyclerView) : BaseRvAdapter<String>(rv) {
        init {
            setNeedLoadMore(false)
            setShowFooterView(false)
        }

        override fun onInitViewHolder(holder: BaseViewHolder, viewType: Int) {
            super.onInitViewHolder(holder, viewType)
            (holder.getView(android.R.id.text1) as TextView?)?.run {
                // This 80dp height must match the 80dp constant used in the snap calculation, so
                // change both together.
                layoutParams.height = SizeUtils.dp2px(80f)
                gravity = Gravity.CENTER
                textSize = 16f
                setTextColor(Color.parseColor("#333333"))
            }
        }

        override fun bindData(holder: BaseViewHolder, position: Int, data: String) {
            holder.setText(android.R.id.text1, data)
        }

        /**
         * The platform simple_list_item_1 layout supplies the text1 TextView used by both
         * onInitViewHolder and bindData.
         */
        override fun onLayoutRes(position: Int): Int = android.R.layout.simple_list_item_1
    }
}
