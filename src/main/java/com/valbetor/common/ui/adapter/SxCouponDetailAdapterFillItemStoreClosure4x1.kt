/*
 * Shows the plays attached to one CouponDetailBean as item_main_sx_src rows. The list is filled
 * once in init from bean.plays with footer and load-more turned off, so it acts as a fixed list;
 * bindData then loads each rounded cover through Glide, picks a tag image from isLimit and writes
 * the name.
 */
package com.valbetor.common.ui.adapter

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.valbetor.common.R
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.core.expand.getPlaceholderColor
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.shanxian.model.CouponDetailBean
import com.valbetor.shanxian.model.PlayInCoupons

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class SxCouponDetailAdapterFillItemStoreClosure4x1 internal constructor(bean: CouponDetailBean?, view: RecyclerView) :
    BaseRvAdapter<PlayInCoupons>(view) {

    private val couponData: CouponDetailBean? = bean

    private val recyclerView: RecyclerView = view

    /**
     * A null bean or null plays list leaves the adapter empty; items are copied in order at
     * construction, before any row is bound.
     */
    init {
        setShowFooterView(false)
        setNeedLoadMore(false)
        bean?.plays?.forEach {
            data.add(it)
        }
    }

    override fun onLayoutRes(position: Int): Int {
        return R.layout.item_main_sx_src
    }

    override fun bindData(holder: BaseViewHolder, position: Int, pic: PlayInCoupons) {
        val ivSx =  holder.getView(R.id.item_sx_cover) as ImageView

        val coverUrl = pic.photoVo?.photoUrl ?: ""
        val radius = SizeUtils.dp2px(8f)
        val multiTransform = MultiTransformation(
            CenterCrop(), RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)
        )
        val errorDrawable = ShapeUtils.getShapeDrawable(
            radius, getPlaceholderColor(),
            ivSx.layoutParams.width,
            ivSx.layoutParams.height
        )
        // The cover is center-cropped then rounded by 8dp, with one placeholder-coloured block
        // sized from the view's layout params used while loading and on error.
        Glide.with(ivSx.context)
            .load(coverUrl)
            .apply(bitmapTransform(multiTransform))
            .transition(DrawableTransitionOptions().crossFade(500))
            .error(errorDrawable)
            .placeholder(errorDrawable)
            .into(ivSx)

        val ivTag = holder.getView(R.id.item_sx_tag) as ImageView
        // isLimit 1 and 2 each get their own tag image and any other value falls back to ic_thz;
        // for 0 the image is still set, but the next step hides the view while keeping its space.
        ivTag.setImageResource(
            when (pic.isLimit) {
                1 -> R.mipmap.ic_tcx
                2 -> R.mipmap.ic_tdj
                else -> R.mipmap.ic_thz
            }
        )
        holder.getView<View>(R.id.item_sx_tag).visibility =
            if (pic.isLimit == 0) View.INVISIBLE else View.VISIBLE

        // A null, empty or literal "null" name is shown as "--".
        holder.setText(R.id.item_sx_name, pic.name.let { if(it.isNullOrEmpty() || it == "null") "--" else it })
    }
}
