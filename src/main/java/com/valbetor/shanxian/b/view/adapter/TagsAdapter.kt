/*
 * Shows a list of strings, one per row of the item_main_ot layout, writing each into item_mo_tag,
 * with load-more and the footer view turned off.
 */
package com.valbetor.shanxian.b.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.shanxian.b.R

/**
 * 项目内容定义标签
 */
class TagsAdapter (rv: RecyclerView) : BaseRvAdapter<String>(rv) {

    init {
        setNeedLoadMore(false)
        setShowFooterView(false)
    }

    override fun bindData(holder: BaseViewHolder, position: Int, data: String) {
        holder.setText(R.id.item_mo_tag ,data)
    }

    override fun onLayoutRes(position: Int): Int {
        return R.layout.item_main_ot
    }
}
