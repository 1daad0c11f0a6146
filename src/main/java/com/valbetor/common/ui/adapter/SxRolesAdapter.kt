/*
 * Shows a script's roles as portrait rounded images with the role name, on the same
 * item_main_sx_src layout as the recommendation lists. Paging is off, and each new holder gets a
 * 102 by 140 dp cover. bindData loads the role photo from ossPhotoVo with a matching rounded
 * placeholder.
 */
package com.valbetor.common.ui.adapter

import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.valbetor.common.R
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.core.expand.getPlaceholderColor
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.shanxian.model.PlayRoleBean

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * 角色adapter
 */
class SxRolesAdapter : BaseRvAdapter<PlayRoleBean> {

    constructor(rv: RecyclerView) : super(rv) {
        showFooterView = false
        needLoadMore = false
    }

    override fun onLayoutRes(position: Int): Int = R.layout.item_main_sx_src

    override fun onInitViewHolder(holder: BaseViewHolder, viewType: Int) {
        super.onInitViewHolder(holder, viewType)
        // Sizes the cover before any bind, because bindData builds the placeholder from these
        // layoutParams.
        val cover = holder.getView<ImageView>(R.id.item_sx_cover)
        cover.layoutParams.width = SizeUtils.dp2px(102f)
        cover.layoutParams.height = SizeUtils.dp2px(140f)
    }

    override fun bindData(holder: BaseViewHolder, position: Int, data: PlayRoleBean) {
        val cover = holder.getView<ImageView>(R.id.item_sx_cover)
        // Role art comes from ossPhotoVo, not photoVo as in the other adapters. A missing photo
        // leaves an empty URL, and the shared placeholder/error shape is shown.
        val coverUrl = data.ossPhotoVo?.photoUrl ?: ""
        val radius = SizeUtils.dp2px(8f)
        val requestOpt = RequestOptions.bitmapTransform(
            MultiTransformation(
                CenterCrop(),
                RoundedCornersTransformation(
                    radius,
                    0,
                    RoundedCornersTransformation.CornerType.ALL
                )
            )
        )
        val shapeBg = ShapeUtils.getShapeDrawable(
            radius,
            getPlaceholderColor(),
            cover.layoutParams.width,
            cover.layoutParams.height
        )
        // Cross-fades over 500 ms from the placeholder to the loaded image.
        Glide.with(cover.context)
            .load(coverUrl)
            .apply(requestOpt)
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .error(shapeBg)
            .placeholder(shapeBg)
            .into(cover)

        // A null roleName becomes empty text, so recycled rows don't show a stale name.
        holder.setText(R.id.item_sx_name, data.roleName ?: "")
    }

}
