/*
 * Binds ScriptBean items into item_script_lib_check rows for a RecyclerView, on top of
 * BaseRvAdapter. Each bind fills the rounded cover, name, tags and male/female role counts. It
 * also sets the duration, a difficulty label looked up in a string array, a star rating with score
 * text, a limit badge and a styled per-person price. Null or unparseable fields fall back to zero
 * or empty values. The "添加" button text is set once when a holder is created, and the button is
 * registered as a child-click target.
 */
package com.valbetor.shanxian.b.view.adapter

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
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
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.core.expand.placeholderColor
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.model.ScriptBean
import com.valbetor.shanxian.resource.TagView
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * 剧本列表适配器
 *
 */
class ScriptLibTotalFragmentV2(rv: RecyclerView) : BaseRvAdapter<ScriptBean>(rv) {

    /**
     * Difficulty labels are indexed directly by ScriptBean.diff, with a null diff read as index 0,
     * and the array is loaded lazily on first use.
     */
    private val playDiff by lazy { mContext.resources.getStringArray(R.array.play_difficulty) }

    /**
     * The button label is the same for every item, so it is set once per created holder rather
     * than on every bind.
     */
    override fun onInitViewHolder(holder: BaseViewHolder, viewType: Int) {
        super.onInitViewHolder(holder, viewType)
        holder.setText(R.id.isl_check, "添加")
    }

    override fun bindData(holder: BaseViewHolder, position: Int, data: ScriptBean) {
        //bindImage
        val view = holder.getView(R.id.isl_cover) as ImageView
        view.apply {
            // rounded cover with a rounded placeholder of the same size
            val radius = SizeUtils.dp2px(8f)
            // Center-crop runs first, so the 8dp corners are cut on the cropped bitmap that is
            // actually displayed.
            val transformation = MultiTransformation<Bitmap>(
                CenterCrop(),
                RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)
            )
            // The placeholder and error drawable share the cover's radius and layout size, so the
            // slot keeps its shape before loading and after a failed load.
            val shapeDrawable = ShapeUtils.getShapeDrawable(
                radius,
                placeholderColor,
                layoutParams.width,
                layoutParams.height
            )
            // A missing photo URL is passed to Glide as an empty string.
            Glide.with(context).load(data.listPhotoVo?.photoUrl ?: "")
                .apply(RequestOptions.bitmapTransform(transformation))
                .transition(DrawableTransitionOptions().crossFade(500))
                .error(shapeDrawable)
                .placeholder(shapeDrawable)
                .into(this)
        }
        //bindName
        holder.setText(R.id.isl_name, data.name ?: "")
        //bindTag
        val tagView = holder.getView(R.id.isl_tags) as TagView
        // A null tag list becomes an empty array, so setTags is still called on every bind; the
        // second argument is a single space.
        tagView.setTags(data.tagList?.map { TagView.Tag(it.tagName) }?.toTypedArray()
            ?: arrayOf(),
            " "
        )
        //bindRole
        holder.setText(
            R.id.isl_count,
            mContext.getString(
                R.string.boy_girl,
                data.roleMaleNum?.toIntOrNull()?:0,
                data.roleFemaleNum?.toIntOrNull()?:0
            )
        )
        // A times value that is null, empty or the literal text "null" shows as 0; any other
        // string is inserted as-is, without parsing.
        holder.setText(
            R.id.isl_duration, mContext.getString(
                R.string.hour,
                if (data.times.isNullOrEmpty() || data.times == "null") "0" else data.times
            )
        )
        //bindDiff
        val diff = playDiff[data.diff?:0]
        holder.setText(R.id.isl_diff,diff )
        //bindScore
        val rbView = holder.getView(R.id.isl_rating) as AppCompatRatingBar
        // The bar gets half the score, e.g. "8.6" gives 4.3 stars; a null or unparseable score
        // gives 0.
        rbView.rating = ((data.score?:"0").toFloatOrNull()?:0f) / 2
        // An empty score, or one that parses to zero or fails to parse, shows 暂无评分; otherwise the
        // raw score string is shown.
        holder.setText(
            R.id.isl_score, if (
                data.score.isNullOrEmpty() ||
                (data.score?.toFloatOrNull()?:0f) == 0f
            ) "暂无评分" else data.score ?: ""
        )
        //bindCityFlag
        val moreView = holder.getView(R.id.isl_city_limit) as TextView
        // INVISIBLE keeps the badge's space in the layout when isLimit is 0, so the row does not
        // shift.
        moreView.visibility = if (data.isLimit == 0) View.INVISIBLE else View.VISIBLE
        // Only 2 selects the exclusive background; every other value, null included, uses the
        // limit background.
        moreView.background =
            mContext.getDrawable(if (data.isLimit == 2) R.drawable.ic_bg_exclusive else R.drawable.ic_bg_limit)
        moreView.text = when (data.isLimit) {
            1 -> "城限"
            2 -> "独家"
            else -> ""
        }
        //bindPrice
        val priceView = holder.getView(R.id.isl_price) as TextView
        // A null, unparseable or zero price leaves the price text empty.
        priceView.text = if ((data.price?.toDoubleOrNull() ?: 0.0) * 100 / 100 == 0.0)
            ""
        else {
            // For price "58" the text is "￥58/人", and indexOf("/") is 3, so the spans below run
            // from 0 to 3 and cover "￥58".
            val totalSpan =
                SpannableString("￥${if (data.price.isNullOrEmpty()||data.price =="null") {
                    "0.0"
                }else data.price}/人")

            // Bold and the red colour cover the currency sign and amount, but not the trailing
            // "/人".
            totalSpan.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                totalSpan.indexOf("/"),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            totalSpan.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF4747")),
                0,
                totalSpan.indexOf("/"),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The currency sign alone is 12sp (the true flag means dip units), while the amount
            // from index 1 up to the slash is 14sp.
            totalSpan.setSpan(
                AbsoluteSizeSpan(12, true),
                0,
                1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            totalSpan.setSpan(
                AbsoluteSizeSpan(14, true),
                1,
                totalSpan.indexOf("/"),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            totalSpan
        }
    }

    override fun setItemChildListener(holder: BaseViewHolder, viewType: Int) {
        super.setItemChildListener(holder, viewType)
        // Registers the add button as a child-click target for this holder.
        holder.setOnItemChildClickById(R.id.isl_check)
    }

    /**
     * Every position uses the same row layout.
     */
    override fun onLayoutRes(position: Int): Int {
        return R.layout.item_script_lib_check
    }
}
