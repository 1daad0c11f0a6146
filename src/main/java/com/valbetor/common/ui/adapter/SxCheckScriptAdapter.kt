/*
 * Binds each PlayLibBean to an item_script_lib_check row in a RecyclerView list built on
 * BaseRvAdapter. bindData fills the row from top to bottom: a rounded cover loaded by Glide, then
 * name, tags, head count, duration, difficulty, star rating, score text, the isLimit badge and a
 * styled price. The difficulty labels come from a string array read once through mContext, and the
 * only extra interaction is a child click registered on isl_check.
 */
package com.valbetor.common.ui.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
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
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.valbetor.common.R
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.core.expand.getPlaceholderColor
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.shanxian.model.PlayLibBean
import com.valbetor.shanxian.resource.TagView

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class SxCheckScriptAdapter(rv: RecyclerView)
    : BaseRvAdapter<PlayLibBean>(rv) {

    /**
     * Resolved lazily on the first bind, so mContext is read only when a row is drawn; data.diff
     * is used directly as an index, so it must lie within this array.
     */
    private val playDiff by lazy {
        mContext.resources.getStringArray(R.array.play_difficulty)
    }

    override fun onLayoutRes(position: Int): Int {
        return R.layout.item_script_lib_check
    }

    override fun bindData(holder: BaseViewHolder, position: Int, data: PlayLibBean) {
        val ivCover = holder.getView(R.id.isl_cover) as ImageView
        val coverUrl = data.photoVo?.photoUrl ?: ""
        val radius = SizeUtils.dp2px(8f)

        // Center-crop runs first and the 8dp rounding is then cut from the cropped bitmap, so all
        // four corners stay round whatever the source shape.
        val multiTransform = MultiTransformation(
            CenterCrop(), RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)
        )
        // One placeholder-coloured rounded block serves both while loading and on error, sized
        // from the view's layout params so the row keeps its shape; a null photo URL loads an
        // empty string and ends on this block.
        val errorDrawable = ShapeUtils.getShapeDrawable(
            radius, getPlaceholderColor(),
            ivCover.layoutParams.width,
            ivCover.layoutParams.height
        )
        Glide.with(ivCover.context)
            .load(coverUrl)
            .apply(bitmapTransform(multiTransform))
            .transition(DrawableTransitionOptions().crossFade(500))
            .error(errorDrawable)
            .placeholder(errorDrawable)
            .into(ivCover)

        holder.setText(R.id.isl_name, data.name ?: "")
        (holder.getView(R.id.isl_tags) as TagView).setTags(
            data.tags?.map { TagView.Tag(it) }?.toTypedArray() ?: emptyArray(), " "
        )
        // Head counts are truncated with toInt and a missing count shows as 0; a null duration
        // below is written as 0.0.
        holder.setText(R.id.isl_count, mContext.getString(
            R.string.boy_girl, data.manNum?.toInt() ?: 0, data.womenNum?.toInt() ?: 0
        ))
        holder.setText(
            R.id.isl_duration, mContext.getString(
                R.string.hour, "${data.times ?: 0.0}"
            )
        )
        holder.setText(R.id.isl_diff, playDiff[data.diff ?: 0])
        (holder.getView(R.id.isl_rating) as AppCompatRatingBar).rating = (data.score ?: 0.0).toFloat() / 2
        // A null or zero score shows the fixed no-score label instead of 0.0.
        holder.setText(R.id.isl_score, "${
            if(data.score == null || data.score == 0.0) "暂无评分" else "${data.score}"
        }")
        //城限、独家标志
        holder.getView<TextView>(R.id.isl_city_limit).apply {
            this as TextView
            // isLimit 0 hides the badge but keeps its space; 1 shows the limit background with its
            // label, 2 the exclusive background with its label, and any other value the limit
            // background with empty text.
            visibility = if (data.isLimit == 0) View.INVISIBLE else View.VISIBLE
            background = mContext.getDrawable(when (data.isLimit) {
                2 -> R.drawable.ic_bg_exclusive
                else -> R.drawable.ic_bg_limit
            })
            text = when (data.isLimit) {
                1 -> "城限"
                2 -> "独家"
                else -> ""
            }
        }

        (holder.getView(R.id.isl_price) as TextView).setText(when {

            //价格取值 等于0  不显示 价格区间
            ( data.price?.toDoubleOrNull() ?: 0.0 ) * 100 / 100.0 == 0.0 -> ""
            else -> {
                // Reached only when the price parses to a non-zero number; a null, blank,
                // unparsable or zero price leaves the text empty.
                val priceText = when {
                    data.price.isNullOrEmpty() || data.price == "null" -> "0.0"
                    else -> data.price
                }
                val sb = SpannableString("￥${priceText}/人")
                // Every style span ends at the slash so "/人" stays plain; for "￥128/人" the slash
                // is at index 4, so bold and the fixed colour cover indexes 0 to 3.
                sb.setSpan(StyleSpan(Typeface.BOLD), 0, sb.indexOf("/"), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                sb.setSpan(ForegroundColorSpan(Color.parseColor("#FF4747")),
                    0,
                    sb.indexOf("/"),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                // The currency sign alone is 12dp and the digits from index 1 up to the slash are
                // 14dp, in density-independent units because the second argument is true.
                sb.setSpan(AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                sb.setSpan(AbsoluteSizeSpan(14, true), 1, sb.indexOf("/"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                sb
            }
        })
    }

    override fun setItemChildListener(holder: BaseViewHolder, viewType: Int) {
        super.setItemChildListener(holder, viewType)
        // The base setup runs first, then isl_check is registered through setOnItemChildClickById.
        holder.setOnItemChildClickById(R.id.isl_check)
    }
}
