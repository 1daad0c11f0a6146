/*
 * Fills the member grid on the group settings page. Real members show an avatar and a nickname,
 * using a default avatar chosen by gender. Items whose userId is one of two sentinel values become
 * add or remove buttons with a fixed icon and label. The buttons are ordinary EMUserInfo entries
 * that the caller puts into the list, and they are told apart only by userId.
 */
package com.valbetor.shanxian.im.view.adapter

import android.net.Uri
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.hyphenate.chat.EMUserInfo
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.core.expand.placeholderDrawable
import com.valbetor.shanxian.im.R
import com.valbetor.shanxian.im.utils.AvatarUtils

/**
 * 群设置页的成员头像列表
 * userId 为 BTN_ADD / BTN_REMOVE 的条目是添加、删除成员按钮
 */
class GroupSettingMemberAdapter(rv: RecyclerView) : BaseRvAdapter<EMUserInfo>(rv) {
    /**
     * Paging and the footer row are turned off, so the grid shows only the supplied members and
     * buttons.
     */
    init {
        isShowFooterView = false
        needLoadMore = false
    }

    override fun onLayoutRes(position: Int): Int = R.layout.item_group_setting_member

    override fun bindData(holder: BaseViewHolder, position: Int, data: EMUserInfo) {
        val avatar = holder.getView<ImageView>(R.id.igm_avatar)
        // Sentinels are matched as exact strings; every other userId goes to the member branch.
        when (data.userId) {
            "BTN_ADD" -> {
                avatar.setImageResource(R.mipmap.ic_member_add)
                holder.setText(R.id.igm_name, mContext.getString(R.string.add))
            }

            "BTN_REMOVE" -> {
                avatar.setImageResource(R.mipmap.ic_member_remove)
                holder.setText(R.id.igm_name, mContext.getString(R.string.delete))
            }

            else -> {
                // The fallback avatar is the gender-specific resource from AvatarUtils, turned
                // into an android.resource URI so Glide can load it like a URL.
                val defaultUrl = Uri.parse(
                    "android.resource://${mContext.applicationContext.packageName}/${AvatarUtils.getDefault(data.gender)}"
                ).toString()
                // An avatar URL that is null, empty or the literal text "null" counts as missing
                // and is replaced by the default. The placeholder covers both the loading and the
                // failure state.
                Glide.with(avatar.context)
                    .load(data.avatarUrl.takeIf { !it.isNullOrEmpty() && it != "null" } ?: defaultUrl)
                    .placeholder(placeholderDrawable)
                    .error(placeholderDrawable)
                    .into(avatar)
                // The same null, empty or "null" rule applies to the nickname, which falls back to
                // a fixed anonymous label.
                holder.setText(
                    R.id.igm_name,
                    data.nickName.takeIf { !it.isNullOrEmpty() && it != "null" } ?: "匿名"
                )
            }
        }
    }
}
