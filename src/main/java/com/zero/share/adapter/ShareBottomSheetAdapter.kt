/*
 * Shows ShareActions entries as icon-plus-label cells in a share bottom sheet. The constructor
 * turns off the footer and load-more, so the list is a fixed set. onInitViewHolder sizes each cell
 * once when its holder is created, and bindData then only swaps the icon and label for each
 * position.
 */
package com.zero.share.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.zero.share.R
import com.zero.share.config.ShareActions
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder

/**
 * des   分享BottomSheet的列表适配器
 */

class ShareBottomSheetAdapter(rv: RecyclerView)
    : BaseRvAdapter<ShareActions>(rv) {

    init {
        setShowFooterView(false)
        setNeedLoadMore(false)
    }
    override fun onLayoutRes(position: Int): Int = R.layout.item_image_text
    override fun onInitViewHolder(holder: BaseViewHolder, viewType: Int) {
        super.onInitViewHolder(holder, viewType)
        with(holder) {
            // Wrap width lets each cell take its content's width. The cast on the next line
            // requires the item root's params to be MarginLayoutParams, or it throws
            // ClassCastException.
            itemView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            val margin = itemView.layoutParams as ViewGroup.MarginLayoutParams
            // Only a 30dp left margin is set, so the gap comes before every cell, including the
            // first.
            margin.setMargins(SizeUtils.dp2px(30f),0,0,0)
            getView<View>(R.id.ima_icon).let {
                // The 52dp square icon size is set once at holder creation, so bindData does not
                // redo it on each bind.
                it.layoutParams.width = SizeUtils.dp2px(52f)
                it.layoutParams.height = SizeUtils.dp2px(52f)
            }
        }
    }
    override fun bindData(holder: BaseViewHolder, position: Int, data: ShareActions) {
        with(holder) {
            getView<ImageView>(R.id.ima_icon).setImageResource(data.icon)
            setText(R.id.ima_text, data.text)
        }
    }
}
