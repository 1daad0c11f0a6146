/*
 * Supplies a nine-grid image view with rounded cover thumbnails for media items, and opens a
 * preview when a cell is tapped. onDisplayImage loads each cover through Glide only while the cell
 * has no drawable, and marks items of type 1 with a play icon. onItemImageClick unwraps the
 * context to the hosting FragmentActivity and sends the whole list to either a video preview or a
 * photo preview. The photo preview finds the tapped cell through findChildView.
 */
package com.valbetor.common.ui.adapter

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.valbetor.core.expand.placeholderColor
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.core.view.SxBrowse
import com.valbetor.shanxian.model.MediaBean
import com.valbetor.shanxian.model.PhotoVoBean
import com.valbetor.shanxian.model.VideoVoBean
import com.valbetor.shanxian.resource.nineimg.GridImageView
import com.valbetor.shanxian.resource.nineimg.NineGridImageViewAdapter

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class MomentMediaAdapter : NineGridImageViewAdapter<MediaBean>() {

    override fun onDisplayImage(ctx: Context?, iv: ImageView?, s: MediaBean?) {
        var iv = iv
        // Any drawable already on the view, including the placeholder Glide sets at once, skips
        // the whole load, so a filled cell is not reloaded.
        if (iv?.drawable == null) {
            if (iv is GridImageView) {
                val womImageView = iv
                womImageView.showPlayIcon(s != null && s.type == 1)
            }
            // A null view stops here, after the play-icon step, which the type check already
            // passes over for null.
            if (iv == null) return
            // A null bean or cover gives an empty URL, so Glide shows the error drawable, which is
            // the same rounded placeholder shape.
            val url = s?.cover ?: ""
            val radius = SizeUtils.dp2px(8f)
            val multiTransformation = MultiTransformation<Bitmap>(
                CenterCrop(),
                RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)
            )

            // The placeholder uses the same 8 dp radius as the transformation and is sized from
            // the view's layout params, so it lines up with the final image.
            val shapeDrawable: Drawable = ShapeUtils.getShapeDrawable(
                radius, placeholderColor,
                iv.layoutParams.width, iv.layoutParams.height
            )

            val request = Glide.with(iv.context)
                .load(url)
            request.apply(RequestOptions.bitmapTransform(multiTransformation))
                .transition(DrawableTransitionOptions().crossFade(500))
                .error(shapeDrawable)
                .placeholder(shapeDrawable)
                .into(iv)
        }
    }

    override fun onItemImageClick(
        context: Context,
        imageView: ImageView?,
        index: Int,
        list: List<MediaBean>?
    ) {
        super.onItemImageClick(context, imageView, index, list)

        // Unwrap the context until the hosting FragmentActivity is reached
        var ctx = context
        while (ctx !is FragmentActivity && ctx is ContextWrapper) {
            ctx = ctx.baseContext
        }

        // The loop ends on a context that is neither a FragmentActivity nor a wrapper, and without
        // an activity no preview is opened.
        if (ctx !is FragmentActivity) {
            return
        }

        // The index must lie within the list, because get throws when it does not.
        val bean = list?.get(index)
        val isVideo = list != null && bean != null && (bean.type == 1)
        // Tapping a type-1 item passes every item as a VideoVoBean with no start index; otherwise
        // every item becomes a PhotoVoBean and the preview starts at the tapped index.
        if (isVideo && list != null) {
            SxBrowse.prvVideo(ctx, list.map { VideoVoBean(videoUrl = it.url, coverUrl = it.cover) })
        } else {
            SxBrowse.prv(ctx, list?.map { PhotoVoBean(photoUrl = it.url) } ?: listOf(), index) {
                findChildView(imageView, it)
            }
        }
    }

    /**
     * Returns the child at position i of the tapped view's parent, which lets the preview pair a
     * photo with its grid cell; the parent must be a ViewGroup or the cast throws.
     */
    private fun findChildView(view: ImageView?, i: Int): View? {
        return view?.let {
            val viewGroup = it.parent as ViewGroup
            viewGroup.getChildAt(i)
        }
    }
}
