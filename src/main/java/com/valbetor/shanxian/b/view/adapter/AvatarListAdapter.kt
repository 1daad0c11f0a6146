/*
 * Binds UserInfoBean members into avatar cells, with load-more and the footer turned off. When a
 * member has no photo URL, the avatar falls back to a drawable chosen by gender; the gender badge
 * uses the same code.
 */
package com.valbetor.shanxian.b.view.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.model.UserInfoBean

/**
 * 组局成员头像列表: 头像 (无头像时按性别显示默认头像) + 性别角标
 */
class AvatarListAdapter(rv: RecyclerView) : BaseRvAdapter<UserInfoBean>(rv) {

    init {
        isNeedLoadMore = false
        isShowFooterView = false
    }

    override fun onLayoutRes(position: Int): Int = R.layout.item_avatar

    override fun bindData(holder: BaseViewHolder, position: Int, data: UserInfoBean) {
        val url = data.avatarVo?.photoUrl
        // Gender "1" gives the boy image, "2" the girl image, and any other value, null included,
        // the default image.
        if (url.isNullOrEmpty()) {
            holder.getView<ImageView>(R.id.ia_avatar).setImageResource(
                when (data.gender) {
                    "1" -> R.mipmap.ic_avatar_boy
                    "2" -> R.mipmap.ic_avatar_girl
                    else -> R.mipmap.ic_avatar_def
                }
            )
        } else {
            holder.loadImage(R.id.ia_avatar, url)
        }
        // For other genders, resource 0 leaves the badge with no image, which also clears one left
        // by a recycled cell.
        holder.getView<ImageView>(R.id.ia_sex).setImageResource(
            when (data.gender) {
                "1" -> R.mipmap.ic_boy
                "2" -> R.mipmap.ic_girl
                else -> 0
            }
        )
    }
}
