/*
 * Shows user avatars with gender badges in a RecyclerView grid, with load-more and the footer
 * turned off. onInitViewHolder resizes each inflated item_avatar once, to a full-width 68 dp row
 * with a 68 dp avatar and a 16 dp badge. bindData then fills the avatar from the photo URL or a
 * gender default, and picks the badge icon and its tint, also by gender.
 */
package com.valbetor.common.ui.adapter

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.valbetor.common.R
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.core.expand.placeholderDrawable
import com.valbetor.core.widget.CircleImageView
import com.valbetor.shanxian.model.UserInfoBean

class SxAdapterODPlayer(rv: RecyclerView) : BaseRvAdapter<UserInfoBean>(rv) {

    init {

        isNeedLoadMore = false
        isShowFooterView = false
    }

    override fun onLayoutRes(position: Int): Int {
        return R.layout.item_avatar
    }

    override fun onInitViewHolder(holder: BaseViewHolder, viewType: Int) {
        super.onInitViewHolder(holder, viewType)

        val iaRoot = holder.getView<ConstraintLayout>(R.id.ia_root)
        iaRoot.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        iaRoot.layoutParams.height = SizeUtils.dp2px(68f)

        val iaAvatar = iaRoot.findViewById<ImageView>(R.id.ia_avatar)
        iaAvatar.layoutParams.width = SizeUtils.dp2px(68f)
        iaAvatar.layoutParams.height = SizeUtils.dp2px(68f)

        val iaSex = iaRoot.findViewById<ImageView>(R.id.ia_sex)
        iaSex.layoutParams.width = SizeUtils.dp2px(16f)
        iaSex.layoutParams.height = SizeUtils.dp2px(16f)
    }

    override fun bindData(holder: BaseViewHolder, position: Int, data: UserInfoBean) {
        // With no photo URL, gender "1" gives the boy default, "2" gives the girl default, and
        // anything else, including null, gives the general default.
        if (data.avatarVo?.photoUrl.isNullOrEmpty()) {
            val iaAvatar = holder.getView<ImageView>(R.id.ia_avatar)
            iaAvatar.setImageResource(if (data.gender == "1") R.mipmap.ic_avatar_boy else
                if (data.gender == "2") R.mipmap.ic_avatar_girl else  R.mipmap.ic_avatar_def)
        } else {
            val iaAvatar = holder.getView<ImageView>(R.id.ia_avatar)
            val load = data.avatarVo?.photoUrl ?: ""
            val shapeDrawable: Drawable = placeholderDrawable
            val request = Glide.with(iaAvatar.context)
                .load(load)

            // The cross-fade is added only when the avatar view is not a CircleImageView.
            if (iaAvatar !is CircleImageView) {
                request.transition(DrawableTransitionOptions().crossFade(500))
            }

            request
                .placeholder(shapeDrawable)
                .error(shapeDrawable)
                .into(iaAvatar)
        }

        val iaRoot = holder.getView<ConstraintLayout>(R.id.ia_root)
        // The cast needs the RecyclerView to use a GridLayoutManager, and the 24 dp top margin is
        // reapplied on every bind.
        val marginLayoutParams = iaRoot.layoutParams as GridLayoutManager.LayoutParams
        marginLayoutParams.setMargins(0, SizeUtils.dp2px(24f), 0, 0)
        val iaSex = holder.getView<ImageView>(R.id.ia_sex)

        // Genders "1" and "2" get their own badge, and any other value shows the add icon instead.
        iaSex.setImageResource(if (data.gender == "1") R.mipmap.ic_boy else
            if (data.gender == "2") R.mipmap.ic_girl else  R.drawable.ic_round_add_24)

        // Null or non-numeric gender parses to 0. "1" or "2" clears the tint so the badge keeps
        // its own colours, while for example "abc" becomes 0 and tints the add icon with
        // textColor, which also replaces any tint left on a recycled view.
        val gender = (data.gender ?: "0").toIntOrNull() ?: 0
        val color = if (gender in 1..2) null else ColorStateList.valueOf(mContext.getColor(R.color.textColor))
        iaSex.imageTintList = color
    }
}
