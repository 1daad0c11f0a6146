/*
 * Binds interaction notices about likes, mentions and comments: the sender's avatar and name, an
 * action phrase picked by msgType, the message, the time and an optional thumbnail. Unlike the
 * group adapters, it leaves the base adapter's footer and load-more settings unchanged.
 */
package com.valbetor.shanxian.im.view.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.shanxian.im.R
import com.valbetor.shanxian.model.MsgInteractionBean

/**
 * 互动消息 (点赞、@、评论) 列表
 */
class MsgInteractionAdapter(rv: RecyclerView) : BaseRvAdapter<MsgInteractionBean>(rv) {

    override fun onLayoutRes(position: Int): Int = R.layout.item_msg_interaction

    override fun bindData(holder: BaseViewHolder, position: Int, data: MsgInteractionBean) {
        // The photo URL from avatarOss is used when that object is present; otherwise the plain
        // avatar field is used.
        holder.loadImage(R.id.imi_avatar, data.avatarOss?.photoUrl ?: data.avatar)
        holder.setText(R.id.imi_name, data.name.takeIf { !it.isNullOrEmpty() && it != "null" } ?: "匿名")
        holder.setText(
            R.id.imi_action, when (data.msgType) {
                // Codes 0, 1 and 2 map to like, mention and comment. Any other code leaves the
                // action text blank.
                0 -> "赞了你"
                1 -> "@了你"
                2 -> "评论了你"
                else -> ""
            }
        )
        holder.setText(R.id.imi_content, data.msg.takeIf { !it.isNullOrEmpty() && it != "null" } ?: "")
        holder.setText(R.id.imi_time, data.creation.takeIf { !it.isNullOrEmpty() && it != "null" } ?: "")
        // The thumbnail source follows the same rule as the avatar: photoVo's URL first, then the
        // plain photo field.
        val photo = data.photoVo?.photoUrl ?: data.photo
        // A missing or "null" photo hides the view. That also clears a thumbnail left on a
        // recycled holder.
        holder.getView<ImageView>(R.id.imi_photo).visibility =
            if (photo.isNullOrEmpty() || photo == "null") View.GONE else View.VISIBLE
        if (!photo.isNullOrEmpty() && photo != "null") holder.loadImage(R.id.imi_photo, photo, 8)
    }
}
