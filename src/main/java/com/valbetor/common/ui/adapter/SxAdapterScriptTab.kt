/*
 * Shows script tags as 32 dp pill labels and colours each one by its checked flag.
 * onInitViewHolder sets the height, end margin, padding and oval background once per holder.
 * bindData writes the tag name and calls setItemStatus, which is public and can also restyle a
 * bound view after isChecked changes.
 */
package com.valbetor.common.ui.adapter

import android.content.res.ColorStateList
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.valbetor.common.R
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.shanxian.model.ScriptTagBean

class SxAdapterScriptTab(rv: RecyclerView) : BaseRvAdapter<ScriptTagBean>(rv) {

    init {

        isShowFooterView = false
        isNeedLoadMore = false
    }

    override fun onLayoutRes(position: Int): Int {
        return R.layout.item_text
    }

    override fun onInitViewHolder(holder: BaseViewHolder, viewType: Int) {
        super.onInitViewHolder(holder, viewType)

        val itText = holder.getView<TextView>(R.id.it_text)
        itText.layoutParams.height = SizeUtils.dp2px(32f)
        (itText.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, SizeUtils.dp2px(12f), 0)
        itText.setPadding(SizeUtils.dp2px(16f), 0, SizeUtils.dp2px(16f), 0)
        itText.gravity = Gravity.CENTER_VERTICAL
        itText.textSize = 12f
        itText.background = mContext.getDrawable(R.drawable.sp_oval_f7f8fc)
    }

    override fun bindData(holder: BaseViewHolder, position: Int, data: ScriptTagBean) {
        val itText = holder.getView<TextView>(R.id.it_text)
        itText.text = data.tagName
        setItemStatus(itText, data)
    }

    /**
     * Checked tags get a colorMain background tint with white text. Unchecked tags get textColor
     * and a null tint, which clears a tint left on a recycled view so the oval background shows
     * its own colour.
     */
    fun setItemStatus(tv: TextView, data: ScriptTagBean) {
        var itColor: ColorStateList? = null
        if (data.isChecked) {
            itColor = ColorStateList.valueOf(mContext.getColor(R.color.colorMain))
            tv.setTextColor(mContext.getColor(R.color.white))
        } else {
            tv.setTextColor(mContext.getColor(R.color.textColor))
        }
        tv.backgroundTintList = itColor
    }
}
