/*
 * Displays one image URL in a nine-grid cell with the same Glide setup as the list covers:
 * center-crop, 8dp rounded corners, a 500 ms cross-fade and one placeholder-coloured block shown
 * while loading and on error.
 */
package com.valbetor.common.ui.adapter

import android.content.Context
import android.widget.ImageView

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.valbetor.core.expand.getPlaceholderColor
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.shanxian.resource.nineimg.NineGridImageViewAdapter

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class SxCouponDetailAdapterOnInitViewHolderClosure4 internal constructor() : NineGridImageViewAdapter<String>() {

    override fun onDisplayImage(context: Context?, imageView: ImageView?, url: String?) {
        // A null image view does nothing, and Glide is tied to the view's own context rather than
        // the context argument.
        imageView?.apply {
            // A null URL is loaded as an empty string, which ends on the error block.
            val coverUrl = url ?: ""
            val radius = SizeUtils.dp2px(8f)
            val multiTransform = MultiTransformation(
                CenterCrop(), RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)
            )
            // Sized from the view's own layout params so the placeholder fills the cell before any
            // bitmap arrives.
            val errorDrawable = ShapeUtils.getShapeDrawable(
                radius, getPlaceholderColor(),
                layoutParams.width,
                layoutParams.height
            )
            Glide.with(this.context)
                .load(coverUrl)
                .apply(bitmapTransform(multiTransform))
                .transition(DrawableTransitionOptions().crossFade(500))
                .error(errorDrawable)
                .placeholder(errorDrawable)
                .into(this)
        }
    }
}
