/*
 * Lists script cover photos as upload slots. A slot with a photo URL shows that image with a
 * center crop and 12dp rounded corners, and a rounded placeholder of the same size shows while it
 * loads or if it fails. A slot without a URL hides its image. Load-more and the footer are off, so
 * every item in the list is one slot.
 */
package com.valbetor.shanxian.b.view.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.core.expand.placeholderColor
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.model.PhotoVoBean
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class ScriptCoverUploadAdapter(rv: RecyclerView) : BaseRvAdapter<PhotoVoBean>(rv) {

    init {
        setNeedLoadMore(false)
        setShowFooterView(false)
    }

    override fun onLayoutRes(position: Int): Int {
        return R.layout.item_upload_script
    }

    /**
     * For example, with three items where only the last has no URL, positions 0 and 1 show photos
     * and position 2 shows the add button; if the last item has a URL, no slot shows it.
     */
    override fun bindData(holder: BaseViewHolder, position: Int, data: PhotoVoBean) {
        val imageView = holder.getView<ImageView>(R.id.ius_cover)
        if (data.photoUrl.isNullOrEmpty()) {
            // INVISIBLE keeps the view's space in the layout, so an empty slot stays the same size
            // as a filled one.
            imageView.visibility = View.INVISIBLE
        } else {
            imageView.visibility = View.VISIBLE
            // The branch already rules out null, so the fallback only gives load a non-null
            // String.
            val photo = data.photoUrl ?: ""
            val transformation = MultiTransformation(
                CenterCrop(),
                RoundedCornersTransformation(
                    SizeUtils.dp2px(12f),
                    0,
                    RoundedCornersTransformation.CornerType.ALL
                )
            )
            val bg = ShapeUtils.getShapeDrawable(
                SizeUtils.dp2px(12f),
                placeholderColor,
                imageView.layoutParams.width,
                imageView.layoutParams.height
            )
            Glide.with(imageView.context)
                .load(photo)
                .apply(RequestOptions.bitmapTransform(transformation))
                .transition(DrawableTransitionOptions().crossFade(500))
                .error(bg)
                .placeholder(bg)
                .into(imageView)
        }
        // The add button only shows on the last, still empty slot
        holder.getView<View>(R.id.ius_add).visibility =
            if (position == mData.size - 1 && data.photoUrl.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
    }

}
