/*
 * Lists plain strings as small tags in item_main_ot cells, with no footer or load-more. Each
 * holder's tag view is set once to 45 by 18 dp with 10 sp text in textColor, so binding only has
 * to write the string.
 */
package com.valbetor.common.ui.adapter

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.valbetor.common.R
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder

class SxAdapterOrganizeDetail(rv: RecyclerView) : BaseRvAdapter<String>(rv) {

    init {
        isShowFooterView = false
        isNeedLoadMore = false
    }

    override fun onLayoutRes(position: Int): Int {
        return R.layout.item_main_ot
    }

    override fun onInitViewHolder(holder: BaseViewHolder, viewType: Int) {
        super.onInitViewHolder(holder, viewType)

        val tvTag = holder.getView<TextView>(R.id.item_mo_tag)
        tvTag.layoutParams.width = SizeUtils.dp2px(45f)
        tvTag.layoutParams.height = SizeUtils.dp2px(18f)
        tvTag.setTextColor(mContext.getColor(R.color.textColor))
        tvTag.textSize = 10f
    }

    override fun bindData(holder: BaseViewHolder, position: Int, data: String) {
        holder.setText(R.id.item_mo_tag, data)
    }

}
