/*
 * Binds box or room items into a single-layout list: a rounded cover image, the name, the room
 * number and play name, an emphasized next start time, and an open or closed badge. Every row uses
 * item_box_manage, and its delete and edit buttons are forwarded as child clicks.
 */
package com.valbetor.shanxian.b.view.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.widget.ImageView
import android.widget.TextView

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
import com.valbetor.shanxian.model.base.BoxItemBean

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class BoxAdapter(rv: RecyclerView) : BaseRvAdapter<BoxItemBean>(rv) {

    override fun bindData(holder: BaseViewHolder, position: Int, data: BoxItemBean) {
        val imageView = holder.getView<ImageView>(R.id.ibm_cover)
        val radius = SizeUtils.dp2px(8f)
        // CenterCrop runs before rounding, so the corners are cut on the already cropped bitmap.
        val transformation = MultiTransformation(
            CenterCrop(),
            RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)
        )
        // The placeholder takes the image view's layout size and the same radius, so loading and
        // error states keep the cover's shape.
        val placeholder = ShapeUtils.getShapeDrawable(
            radius,
            placeholderColor,
            imageView.layoutParams.width,
            imageView.layoutParams.height
        )
        Glide.with(imageView.context).load(data.photo ?: "")
            .apply(RequestOptions.bitmapTransform(transformation))
            .transition(DrawableTransitionOptions().crossFade(500))
            .error(placeholder)
            .placeholder(placeholder)
            .into(imageView)
        holder.setText(R.id.ibm_name, data.roomName ?: "")
        // Room number and play name are shown on two lines of one TextView.
        holder.setText(R.id.ibm_num_script_value, "${data.roomNumber}\n${data.playName}")

        val startText = holder.getView<TextView>(R.id.ibm_next_start)
        val startTime = data.nextTimeStamp ?: ""
        val spannable =
            SpannableString(mContext.resources.getString(R.string.next_time, startTime))
        // Both spans start at offset 8 and run for the length of the time text, so this relies on
        // next_time putting its argument after an 8-character prefix. An empty time gives an empty
        // span.
        spannable.setSpan(
            AbsoluteSizeSpan(20, true),
            8,
            startTime.length + 8,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannable.setSpan(
            StyleSpan(Typeface.BOLD_ITALIC),
            8,
            startTime.length + 8,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        startText.text = spannable

        val statusView = holder.getView<TextView>(R.id.ibm_status)
        // Only the exact string "1" counts as open, and null or any other value shows as closed.
        val isOpen = data.openStatus == "1"
        statusView.text = mContext.getString(
            if (isOpen) {
                R.string.has_open
            } else {
                R.string.has_close
            }
        )
        // The badge is green when open and grey when closed.
        statusView.background = ShapeUtils.getShapeDrawable(
            SizeUtils.dp2px(4f),
            Color.parseColor(if (isOpen) "#38D647" else "#939393")
        )
    }

    override fun setItemChildListener(holder: BaseViewHolder, viewType: Int) {
        super.setItemChildListener(holder, viewType)
        // Delete and edit taps go to the base adapter's child click listener.
        holder.setOnItemChildClickById(R.id.ibm_delete)
        holder.setOnItemChildClickById(R.id.ibm_edit)
    }

    override fun onLayoutRes(position: Int): Int {
        return R.layout.item_box_manage
    }
}
