/*
 * Lists EMUserInfo group members for changing group membership. Each row shows an avatar, with a
 * default image as fallback, and a checked text view with the nickname. The check state and the
 * row's transparency both come from the member's ext value.
 */
package com.valbetor.shanxian.im.view.adapter

import android.net.Uri
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.hyphenate.chat.EMUserInfo
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.core.expand.placeholderDrawable
import com.valbetor.core.widget.CircleImageView
import com.valbetor.shanxian.im.R

class GroupChangeMemberAdapter(rv: RecyclerView) : BaseRvAdapter<EMUserInfo>(rv) {
    override fun onLayoutRes(position: Int): Int {
        return R.layout.item_change_member
    }

    override fun bindData(holder: BaseViewHolder, position: Int, data: EMUserInfo) {
        with(holder) {
            getView<ImageView>(R.id.icm_avatar).run {
                val defaultUrl = Uri.parse(
                    "android.resource://${mContext.applicationContext.packageName}/${R.mipmap.ic_avatar_def}"
                ).toString()
                // The text "null" counts as missing, just like a null or empty URL.
                val url = data.avatarUrl.takeIf { !it.isNullOrEmpty() && it != "null" } ?: defaultUrl
                val builder = Glide.with(context).load(url)
                // The cross-fade is added only when the target is not a CircleImageView.
                if (this !is CircleImageView) {
                    builder.transition(DrawableTransitionOptions().crossFade(500))
                }
                builder.placeholder(placeholderDrawable).error(placeholderDrawable)
                    .into(this)
            }
            // ext "1": already selected, "-1": selected and shown dimmed
            getView<AppCompatCheckedTextView>(R.id.icm_itv).run {
                text = data.nickName.takeIf { !it.isNullOrEmpty() && it != "null" } ?: "匿名"
                // Any other ext, including null, leaves the row unchecked, so "1" gives checked,
                // "-1" gives checked and "0" gives unchecked.
                isChecked = data.ext == "1" || data.ext == "-1"
                // The alpha is set on the whole row and reset to 1.0 for every other ext, so a
                // recycled row does not stay dimmed.
                itemView.alpha = if (data.ext == "-1") {
                    0.5f
                } else {
                    1.0f
                }
            }
        }
    }
}
