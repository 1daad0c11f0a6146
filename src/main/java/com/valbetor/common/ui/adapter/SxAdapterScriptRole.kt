/*
 * Binds play roles into item_aod_role cells, showing the role name as text and the role photo as
 * an 8 dp rounded, centre-cropped cover that Glide loads with a cross-fade. Footer and load-more
 * are off, and every step, including building the transformation and placeholder, runs on each
 * bind.
 */
package com.valbetor.common.ui.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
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
import com.valbetor.core.expand.placeholderColor
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.shanxian.model.PlayRoleBean

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class SxAdapterScriptRole(rv: RecyclerView) : BaseRvAdapter<PlayRoleBean>(rv) {

    init {

        isShowFooterView = false
        isNeedLoadMore = false
    }

    override fun onLayoutRes(position: Int): Int = R.layout.item_aod_role

    override fun bindData(holder: BaseViewHolder, position: Int, data: PlayRoleBean) {
        // A null role name writes an empty string, so a recycled holder does not keep an earlier
        // role's name.
        holder.setText(R.id.iar_name, data.roleName ?: "")

        val iarCover = holder.getView<ImageView>(R.id.iar_cover)
        // A missing photo gives an empty URL, so Glide falls back to the error drawable, which is
        // the same rounded placeholder.
        val cover = data.ossPhotoVo?.photoUrl ?: ""
        val radius = SizeUtils.dp2px(8f)
        val multiTransformation = MultiTransformation<Bitmap>(
            CenterCrop(),
            RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)
        )

        // The placeholder is built from the cover's layout-param size with the same radius, so it
        // matches the corners of the loaded image.
        val shapeDrawable: Drawable = ShapeUtils.getShapeDrawable(
            radius, placeholderColor,
            iarCover.layoutParams.width, iarCover.layoutParams.height
        )

        Glide.with(iarCover.context)
            .load(cover)
            .apply(RequestOptions.bitmapTransform(multiTransformation))
            .transition(DrawableTransitionOptions().crossFade(500))
            .error(shapeDrawable)
            .placeholder(shapeDrawable)
            .into(iarCover)
    }

}
