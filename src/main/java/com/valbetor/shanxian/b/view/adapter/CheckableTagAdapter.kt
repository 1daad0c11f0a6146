/*
 * Shows a list of check-box tags that never pages. It copies each model's checked state onto its
 * box and sends box clicks through the base adapter's child-click handling.
 */
package com.valbetor.shanxian.b.view.adapter

import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.model.CheckTagModel

class CheckableTagAdapter(rv: RecyclerView) : BaseRvAdapter<CheckTagModel>(rv) {

    /**
     * Footer and load-more are turned off, so the list never pages.
     */
    init {
        isShowFooterView = false
        setNeedLoadMore(false)
    }

    override fun onLayoutRes(position: Int): Int {
        return R.layout.item_main_sx_stc
    }

    override fun bindData(holder: BaseViewHolder, position: Int, data: CheckTagModel) {
        holder.setText(R.id.sx_stc,data.text)
        // This is set on every bind because a recycled holder keeps the previous item's checked
        // state.
        val checkbox:CheckBox = holder.getView(R.id.sx_stc) as CheckBox
        checkbox.isChecked = data.isChecked
    }

    override fun setItemChildListener(holder: BaseViewHolder, viewType: Int) {
        super.setItemChildListener(holder, viewType)
        holder.setOnItemChildClickById(R.id.sx_stc)
    }


}
