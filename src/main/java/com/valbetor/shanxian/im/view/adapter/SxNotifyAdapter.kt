/*
 * Binds system notice rows with time, title and content. Each field treats null, empty or the text
 * "null" as missing: time and content are left blank, while the title gets a fixed default.
 */
package com.valbetor.shanxian.im.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.shanxian.im.R
import com.valbetor.shanxian.model.SysNotifyListBean

/**
 * 闪现通知 (系统公告) 列表
 */
class SxNotifyAdapter(rv: RecyclerView) : BaseRvAdapter<SysNotifyListBean>(rv) {

    override fun onLayoutRes(position: Int): Int = R.layout.item_sx_notify

    override fun bindData(holder: BaseViewHolder, position: Int, data: SysNotifyListBean) {
        holder.setText(R.id.isn_time, data.creation.takeIf { !it.isNullOrEmpty() && it != "null" } ?: "")
        holder.setText(R.id.isn_title, data.title.takeIf { !it.isNullOrEmpty() && it != "null" } ?: "闪现通知")
        holder.setText(R.id.isn_content, data.content.takeIf { !it.isNullOrEmpty() && it != "null" } ?: "")
    }
}
