/*
 * Binds each group member row: an avatar with a default chosen by gender, a nickname with an
 * anonymous fallback, and a role tag. The role tag is read from the user's ext field and is shown
 * only for OWNER or ADMIN. Paging and the footer are turned off, so the list is exactly the member
 * list supplied.
 */
package com.valbetor.shanxian.im.view.adapter

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.hyphenate.chat.EMUserInfo
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.core.expand.placeholderDrawable
import com.valbetor.shanxian.im.R
import com.valbetor.shanxian.im.utils.AvatarUtils

/**
 * 群成员列表, ext 为 OWNER / ADMIN 时显示群主、管理员标识
 */
class MsgGroupMembersAdapter(rv: RecyclerView) : BaseRvAdapter<EMUserInfo>(rv) {
    init {
        isShowFooterView = false
        needLoadMore = false
    }

    override fun onLayoutRes(position: Int): Int = R.layout.item_group_member

    override fun bindData(holder: BaseViewHolder, position: Int, data: EMUserInfo) {
        // A URL that is null, empty or "null" falls back to the gender default from AvatarUtils,
        // given as an android.resource URI.
        holder.getView<ImageView>(R.id.igm_avatar).let { avatar ->
            val defaultUrl = Uri.parse(
                "android.resource://${mContext.applicationContext.packageName}/${AvatarUtils.getDefault(data.gender)}"
            ).toString()
            Glide.with(avatar.context)
                .load(data.avatarUrl.takeIf { !it.isNullOrEmpty() && it != "null" } ?: defaultUrl)
                .placeholder(placeholderDrawable)
                .error(placeholderDrawable)
                .into(avatar)
        }
        // The nickname falls back to the anonymous label under the same rule.
        holder.setText(R.id.igm_name, data.nickName.takeIf { !it.isNullOrEmpty() && it != "null" } ?: "匿名")
        holder.getView<TextView>(R.id.igm_role).run {
            // ext is compared as plain text. Any other value, including null, hides the tag with
            // GONE. That else branch also clears the tag on a recycled holder that last showed an
            // owner or admin.
            when (data.ext) {
                "OWNER" -> {
                    visibility = View.VISIBLE
                    text = "群主"
                }

                "ADMIN" -> {
                    visibility = View.VISIBLE
                    text = "管理员"
                }

                else -> visibility = View.GONE
            }
        }
    }
}
