/*
 * Binds nearby-store rows for a RecyclerView of StoreNearBean items: each row gets a rounded cover
 * image, a name, the address with distance, a star rating, a score label and a styled per-person
 * price. BaseRvAdapter drives the flow, asking onLayoutRes for the row layout and bindData for
 * each position. setItemChildListener registers the ics_choose child view so the host can react
 * when a store is picked.
 */
package com.valbetor.common.ui.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRatingBar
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
import com.valbetor.shanxian.model.StoreNearBean

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * 选择门店-adapter
 */
class SxPublishCheckStoreAdapter : BaseRvAdapter<StoreNearBean> {

    /**
     * Sets no footer or load-more flags, so whatever BaseRvAdapter uses by default applies to this
     * list.
     */
    constructor(rv: RecyclerView) : super(rv)

    override fun onLayoutRes(position: Int): Int = R.layout.item_check_store

    override fun bindData(
        holder: BaseViewHolder,
        position: Int,
        data: StoreNearBean
    ) {
        // The cover is center-cropped first and rounded second, so the 8 dp corners land on the
        // visible frame. A missing photoVo or URL gives an empty string.
        val cover = holder.getView<ImageView>(R.id.ics_cover)
        val coverUrl = data.photoVo?.photoUrl ?: ""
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
        // The placeholder and the error drawable share the cover's corner radius and layout size,
        // so the slot keeps its shape while loading or after a failed load.
        val shapeBg = ShapeUtils.getShapeDrawable(
            radius,
            getPlaceholderColor(),
            cover.layoutParams.width,
            cover.layoutParams.height
        )
        Glide.with(cover.context)
            .load(coverUrl)
            .apply(requestOpt)
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .error(shapeBg)
            .placeholder(shapeBg)
            .into(cover)

        holder.setText(R.id.ics_name, data.name ?: "")
        // Distance falls back to "0.0" when it is null, empty or the literal text "null". For
        // example, address "Main St" with distance "1.5" shows "Main St 1.5km".
        holder.setText(
            R.id.ics_address,
            "${data.address ?: ""} ${
                data.distance.let {
                    if (it.isNullOrEmpty() || it == "null") {
                        "0.0"
                    } else {
                        it
                    }
                }
            }km"
        )

        // 评分折半显示为星级
        val ratingStore = holder.getView<AppCompatRatingBar>(R.id.ics_rating)
        // For example, avgscore "8.6" gives 4.3 stars, while missing or unparsable text gives 0.
        ratingStore.rating = (data.avgscore?.toFloatOrNull() ?: 0f) / 2

        // The score is parsed as a Double. Zero, missing or unparsable text all show the no-rating
        // label; any other value prints through Double.toString, so "8" shows "8.0".
        holder.setText(
            R.id.ics_score,
            ((data.avgscore?.toDoubleOrNull() ?: 0.0) * 100 / 100).run {
                if (this == 0.0) {
                    "暂无评分"
                } else {
                    "${(this)}"
                }
            }
        )

        val price = holder.getView<TextView>(R.id.ics_price)
        // A zero, missing or unparsable price leaves the label blank instead of showing a price.
        if (((data.playPrice?.toDoubleOrNull()
                ?: 0.0) * 100 / 100) == 0.0
        ) {
            price.text = ""
        } else {
            // Builds "¥<price>/人" and styles it by the slash index. For "¥38/人" the slash is at 3,
            // so bold and red cover 0..3, the ¥ at 0..1 is 12 sp and the digits at 1..3 are 14 sp,
            // leaving "/人" unstyled.
            price.text = ("¥${
                data.playPrice?.run {
                    if (this.isNotEmpty() && this != "null") {
                        this
                    } else {
                        "0.0"
                    }
                } ?: "0.0"
            }/人").run {
                SpannableString(this).apply {
                    setSpan(
                        StyleSpan(
                            Typeface.BOLD
                        ),
                        0,
                        indexOf("/"),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        ForegroundColorSpan(Color.parseColor("#FF4747")),
                        0,
                        indexOf("/"),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    // 设置"¥"的字体大小
                    setSpan(
                        AbsoluteSizeSpan(12, true),
                        0,
                        1,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    // 设置金额字体大小
                    setSpan(
                        AbsoluteSizeSpan(14, true),
                        1,
                        indexOf("/"),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }

    /**
     * Keeps the base listeners, then registers ics_choose as a clickable child so taps on it reach
     * the adapter's child-click callback.
     */
    override fun setItemChildListener(holder: BaseViewHolder, viewType: Int) {
        super.setItemChildListener(holder, viewType)
        holder.setOnItemChildClickById(R.id.ics_choose)
    }

}
