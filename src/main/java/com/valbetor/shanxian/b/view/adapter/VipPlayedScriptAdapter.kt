/*
 * Shows played script entries as cover cards in a RecyclerView, reusing the script library item
 * layout. Each holder is reshaped once when it is created: the add control is hidden, the name
 * text is restyled, and a small tag label is built in code and placed over the cover's top-left
 * corner. Binding then fills in the cover, player counts, score and name. It also sets the tag's
 * text and background from the entry's isLimit value.
 */
package com.valbetor.shanxian.b.view.adapter

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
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
import com.valbetor.shanxian.model.UserPlayBean
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class VipPlayedScriptAdapter(rv: RecyclerView) :
    BaseRvAdapter<UserPlayBean>(rv) {

    override fun onLayoutRes(position: Int): Int {
        return R.layout.item_lib_script
    }

    override fun onInitViewHolder(holder: BaseViewHolder, viewType: Int) {
        super.onInitViewHolder(holder, viewType)
        // The shared layout has an add control that this list never uses, so it is hidden for
        // every holder.
        holder.getView<View>(R.id.ils_add).visibility = View.GONE
        val tvName = holder.getView<TextView>(R.id.ils_name)
        val param = tvName.layoutParams
        param.height = ViewGroup.LayoutParams.WRAP_CONTENT
        tvName.background = null
        tvName.gravity = Gravity.CENTER_HORIZONTAL
        // The name shrinks to its text height and is centered, with 3dp side padding and the
        // layout's own background removed.
        tvName.setPadding(SizeUtils.dp2px(3f), 0, SizeUtils.dp2px(3f), 0)

        // 已经创建不在创建
        if (holder.itemView.findViewById<View>(R.id.is_script_tag) != null) return

        // The cast requires the item layout's root to be a ConstraintLayout. The tag is a fixed 34
        // by 12 dp and is constrained to the top-left of is_cover.
        val cns = holder.itemView as ConstraintLayout
        val tvTag = TextView(mContext)
        tvTag.id = R.id.is_script_tag
        tvTag.background = ShapeUtils.getShapeDrawable(
            SizeUtils.dp2px(8f).toFloat(), 0f,
            SizeUtils.dp2px(12f).toFloat(), 0f, Color.parseColor("#4C4C85")
        )

        val cnsParam = ConstraintLayout.LayoutParams(SizeUtils.dp2px(34f), SizeUtils.dp2px(12f))
        cnsParam.leftToLeft = R.id.is_cover
        cnsParam.topToTop = R.id.is_cover
        tvTag.layoutParams = cnsParam

        tvTag.gravity = Gravity.CENTER
        tvTag.textSize = 9f
        tvTag.setTextColor(Color.parseColor("#FED8C6"))
        tvTag.setTypeface(null, Typeface.BOLD_ITALIC)
        tvTag.text = "城限"
        cns.addView(tvTag)
    }

    override fun bindData(holder: BaseViewHolder, position: Int, data: UserPlayBean) {

        // 剧本图片
        val cover = holder.getView<ImageView>(R.id.ils_cover)
        // A missing photo object or URL gives an empty string instead of null.
        val scriptCover = data.photoVo?.photoUrl ?: ""

        // Center-crop fills the cover first and then all four corners are rounded by 8dp, so the
        // cropped image is what gets rounded.
        val glideTransform: MultiTransformation<Bitmap> = MultiTransformation(
            CenterCrop(), RoundedCornersTransformation(
                SizeUtils.dp2px(8f), 0, RoundedCornersTransformation.CornerType.ALL
            )
        )

        // One rounded block, sized from the cover's layout width and height, is shown both while
        // loading and when loading fails.
        val placeholder = ShapeUtils.getShapeDrawable(SizeUtils.dp2px(8f), placeholderColor, cover.layoutParams.width,
                cover.layoutParams.height)

        // 剧本封面
        Glide.with(cover.context)
            .load(scriptCover)
            .apply(RequestOptions.bitmapTransform(glideTransform))
            .transition(DrawableTransitionOptions().crossFade(500))
            .error(placeholder)
            .placeholder(placeholder)
            .into(cover)

        // Missing counts show as 0. For example, 3 men and no women value fill the string resource
        // with "3" and "0".
        holder.setText(
            R.id.ils_people,
            mContext.resources.getString(
                R.string.count_boy_girl,
                "${data.manNum ?: 0}",
                "${data.womenNum ?: 0}"
            )
        )

        val score = data.score

        // The literal text "null" is treated like a missing score, so both fall back to the
        // no-rating text.
        holder.setText(R.id.ils_score, if (score.isNullOrEmpty() || score == "null") "暂无评分" else score)

        val scriptName = data.name

        // Same rule as the score: null, empty or the text "null" shows the unknown-script
        // fallback.
        holder.setText(
            R.id.ils_name, if (scriptName.isNullOrEmpty() || scriptName == "null")
                "未知剧本" else scriptName
        )

        // 剧本类型
        val tvTag = holder.getView<TextView>(R.id.is_script_tag)
        // Both branches set visibility because holders are reused, and INVISIBLE keeps the tag's
        // space. For example, isLimit 2 shows the exclusive label on ic_bg_exclusive, 1 shows the
        // city-limit label on ic_bg_limit, and any other non-zero value shows the unlimited label
        // on ic_bg_limit.
        if (tvTag != null) {
            if (data.isLimit == 0) {
                tvTag.visibility = View.INVISIBLE
            } else {
                tvTag.visibility = View.VISIBLE
                tvTag.text = when (data.isLimit) {
                    1 -> "城限"
                    2 -> "独家"
                    else -> "不限"
                }
                // This resource replaces the shape drawable set when the tag was created.
                tvTag.setBackgroundResource(when (data.isLimit) {
                    2 -> R.drawable.ic_bg_exclusive
                    else -> R.drawable.ic_bg_limit
                })
            }

        }

    }


}
