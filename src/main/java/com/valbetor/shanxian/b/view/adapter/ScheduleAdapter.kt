/*
 * Binds schedule items to rows of a RecyclerView built from item_schedule. Each row gets a rounded
 * cover image, the room and play names, and one small label per comma-separated piece of the start
 * time. The chip group is set up once per holder in onInitViewHolder and refilled on every bind,
 * so anything a recycled row still holds, such as old labels, must be cleared in bindData.
 */
package com.valbetor.shanxian.b.view.adapter

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.chip.ChipGroup
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.core.expand.placeholderColor
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.model.ScheduleItemBean

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * 日程Adapter
 */
class ScheduleAdapter(rv: RecyclerView) : BaseRvAdapter<ScheduleItemBean>(rv) {

    override fun onInitViewHolder(holder: BaseViewHolder, viewType: Int) {
        super.onInitViewHolder(holder, viewType)
        val chipGroup = holder.getView(R.id.is_chips) as ChipGroup
        // The group's height follows however many labels bindData adds to it.
        chipGroup.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun bindData(holder: BaseViewHolder, position: Int, data: ScheduleItemBean) {
        val cover = holder.getView(R.id.is_cover) as ImageView
        // Pixel radius shared by the image transformation and the placeholder shape, so loaded and
        // placeholder images have the same rounding.
        val roundCorner = SizeUtils.dp2px(8f)
        // CenterCrop runs first, so the corners are rounded on the already-cropped bitmap.
        val multiTransform = MultiTransformation(
            CenterCrop(),
            RoundedCornersTransformation(roundCorner, 0, RoundedCornersTransformation.CornerType.ALL)
        )
        // One drawable serves as both placeholder and error image, sized from the cover's layout
        // params.
        val shape =
            ShapeUtils.getShapeDrawable(
                roundCorner,
                placeholderColor,
                cover.layoutParams.width,
                cover.layoutParams.height
            )
        Glide.with(cover.context)
            .load("https://mmbiz.qpic.cn/mmbiz_jpg/4SvIedib8MRo453kfVypqn5oHoke257h5DqicNuu9jqOs08U3o6oMtl7SpsHNFnOxJbuOU3QQicjw4C3A1hUtgA1A/640?wx_fmt=jpeg&tp=webp&wxfrom=5&wx_lazy=1&wx_co=1")
            .apply(RequestOptions.bitmapTransform(multiTransform))
            .transition(DrawableTransitionOptions().crossFade(500))
            .error(shape)
            .placeholder(shape)
            .into(cover)
        holder.setText(R.id.is_title, data.roomName)
        holder.setText(R.id.is_script, data.playName)
        val chipGroup = holder.getView(R.id.is_chips) as ChipGroup
        // Recycled holders still hold earlier labels; without clearing, labels would pile up. For
        // example, "10:00,,14:00" yields two chips, and the empty middle piece is skipped.
        chipGroup.removeAllViews()
        // A null start time leaves the group empty.
        data.startTime?.let { openTime ->
            openTime.split(",").forEach { item ->
                if (item.isNotEmpty()) chipGroup.addView(getChip(item))
            }
        }
    }

    private fun getChip(text: String): TextView {
        val chip = TextView(mContext)
        // Each label is a fixed 36x14dp box, so longer text is not given more room.
        chip.layoutParams = ChipGroup.LayoutParams(SizeUtils.dp2px(36f), SizeUtils.dp2px(14f))
        chip.gravity = Gravity.CENTER
        chip.background = ShapeUtils.getShapeDrawable(SizeUtils.dp2px(4f), Color.parseColor("#38D647"))
        chip.textSize = 10f
        chip.setTextColor(Color.WHITE)
        chip.text = text
        return chip
    }

    override fun setItemChildListener(holder: BaseViewHolder, viewType: Int) {
        super.setItemChildListener(holder, viewType)
        // Only the edit and delete views are registered for child clicks.
        holder.setOnItemChildClickById(R.id.is_edit)
        holder.setOnItemChildClickById(R.id.is_delete)
    }

    override fun onLayoutRes(position: Int): Int {
        return R.layout.item_schedule
    }
}
