/*
 * Lays out a city picker with mixed rows: a head row, titled rows that each hold a nested grid of
 * city chips, plain city lines, and sticky title rows. Each bean's itemType doubles as its layout
 * resource id. The exception is the sticky marker value, which onCreateViewHolder maps to a plain
 * text layout before inflating. Grid rows build a nested SelectCityGridAdapter on every bind. They
 * report chip taps to the callback set with setOnChildRvItemClick as (outer row position, chip
 * position).
 */
package com.valbetor.shanxian.map.adapter

import android.graphics.Color
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.shanxian.map.R
import com.valbetor.shanxian.model.location.SCBaseBean
import com.valbetor.shanxian.model.location.SCItemBean
import com.valbetor.shanxian.model.location.SCListBean
import com.valbetor.shanxian.model.location.SCStickyBean

class SelectCityAdapter(rv: RecyclerView) : BaseRvAdapter<SCBaseBean>(rv) {

    /**
     * Receives the outer row position first, then the chip's position inside that row's grid.
     */
    private var cri: ((Int, Int) -> Unit)? = null

    companion object {
        /**
         * Layout ids are used directly as view types. SCA_COMMON and SCA_HOT hold the same id, so
         * those rows inflate and bind identically.
         */
        val SCA_HEAD = R.layout.item_city_select_head
        val SCA_COMMON = R.layout.item_city_select_grid
        val SCA_HOT = R.layout.item_city_select_grid
        val SCA_ITEM = R.layout.item_text_line
        val SCA_STICKY = R.layout.item_text
    }

    init {
        needLoadMore = false
        showFooterView = false
    }

    override fun onLayoutRes(position: Int): Int = data[position].itemType

    // Item type 0xABCDEF marks sticky header items
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        super.onCreateViewHolder(
            parent, if (viewType == 0xABCDEF) SCA_STICKY
            else viewType
        )

    override fun onInitViewHolder(holder: BaseViewHolder, viewType: Int) {
        super.onInitViewHolder(holder, viewType)
        // Stores a Boolean tag on the row view that is true only for sticky rows.
        holder.itemView.tag = viewType == SCA_STICKY
        if (viewType == SCA_STICKY) {
            holder.getView<TextView>(R.id.it_text).run {
                layoutParams.width = MATCH_PARENT
                setPadding(
                    SizeUtils.dp2px(24f), SizeUtils.dp2px(8f),
                    SizeUtils.dp2px(24f), SizeUtils.dp2px(8f)
                )
                setTextColor(mContext.getColor(R.color.textColorSecond))
                setBackgroundColor(Color.WHITE)
            }
        } else if (viewType == SCA_ITEM) {
            holder.getView<TextView>(R.id.itl_text).run {
                setPadding(
                    SizeUtils.dp2px(24f), SizeUtils.dp2px(16f),
                    SizeUtils.dp2px(24f), SizeUtils.dp2px(16f)
                )
            }
        }
    }

    override fun bindData(holder: BaseViewHolder, position: Int, data: SCBaseBean) {
        // The casts trust itemType, so a bean whose class doesn't match its type throws
        // ClassCastException here.
        when (data.itemType) {
            SCA_HEAD -> setHead(holder, data as SCItemBean)
            SCA_COMMON -> setListItem(holder, data as SCListBean, position)
            SCA_HOT -> setListItem(holder, data as SCListBean, position)
            SCA_ITEM -> setCity(holder, data as SCItemBean)
            0xABCDEF -> setSticky(holder, data as SCStickyBean)
        }
    }

    private fun setSticky(holder: BaseViewHolder, data: SCStickyBean) {
        holder.setText(R.id.it_text, data.name)
    }

    private fun setHead(holder: BaseViewHolder, data: SCItemBean) {
        holder.setText(R.id.ics_city, data.name)
    }

    /**
     * A new nested adapter is created on every bind, so a recycled row never keeps the cities of
     * the row it showed before.
     */
    private fun setListItem(holder: BaseViewHolder, data: SCListBean, parent: Int) {
        holder.setText(R.id.ics_tag, data.title)
        val rv = holder.getView<RecyclerView>(R.id.ics_rv)
        val adapter = SelectCityGridAdapter(rv)
        data.cities.forEach { adapter.data.add(it) }
        // The listener is attached only if cri is already set when the row binds; rows bound
        // before setOnChildRvItemClick forward no taps until they rebind. Example: tapping the
        // third chip in row 2 calls cri(2, 2).
        if (cri != null) {
            adapter.setOnItemClickListener { _, _, pos ->
                cri?.invoke(parent, pos)
            }
        }
        rv.adapter = adapter
    }

    fun setOnChildRvItemClick(cri: (Int, Int) -> Unit) {
        this.cri = cri
    }

    private fun setCity(holder: BaseViewHolder, data: SCItemBean) {
        holder.setText(R.id.itl_text, data.name)
    }
}
