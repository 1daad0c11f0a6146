/*
 * Shows the selected users as small avatars by reusing the item_msg_organize_avatar layout. Each
 * item is resized to a 40dp square with a 10dp left margin and has its sex icon hidden when the
 * view holder is created. Binding then only loads the avatar.
 */
package com.valbetor.shanxian.im.view.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.shanxian.im.R
import com.valbetor.shanxian.model.CheckUserBean

class CreateGroupCheckedAdapter(rv: RecyclerView) : BaseRvAdapter<CheckUserBean>(rv) {
    init {
        needLoadMore = false
        isShowFooterView = false
    }

    override fun onLayoutRes(position: Int): Int {
        return R.layout.item_msg_organize_avatar
    }

    /**
     * The sizing runs once per holder rather than on every bind, because it does not depend on the
     * data.
     */
    override fun onInitViewHolder(holder: BaseViewHolder, viewType: Int) {
        super.onInitViewHolder(holder, viewType)
        val item = holder.itemView
        item.layoutParams.width = SizeUtils.dp2px(40f)
        item.layoutParams.height = SizeUtils.dp2px(40f)
        // The cast requires the item's layout params to be MarginLayoutParams.
        val params = item.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(SizeUtils.dp2px(10f), 0, 0, 0)
        // INVISIBLE keeps the icon's space in the layout, unlike GONE.
        holder.getView<View>(R.id.ima_sex).visibility = View.INVISIBLE
    }

    override fun bindData(holder: BaseViewHolder, position: Int, data: CheckUserBean) {
        holder.loadImage(R.id.ima_avatar, data.avatar)
    }
}
