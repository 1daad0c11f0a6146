/*
 * Binds scripts into compact grid cells that show a rounded cover, the male/female role counts,
 * the score and the name, with an add button registered for child clicks. onInitViewHolder adds a
 * fixed "城限" badge to each new holder's root view once. bindData then only fills the per-script
 * fields, so the badge is built when the holder is created and not on each bind.
 */
package com.valbetor.shanxian.b.view.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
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
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class ScriptTotalAdapter(rv: RecyclerView) : BaseRvAdapter<ScriptBean>(rv) {

    /**
     * 每个子项宽度
     * (screenWidth - 40dp) / 3
     */
    private val itemWith = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40f)) / 3

    /**
     * The badge is built in code rather than in the layout, so it is added to the holder's root at
     * creation time.
     */
    override fun onInitViewHolder(holder: BaseViewHolder, viewType: Int) {
        super.onInitViewHolder(holder, viewType)
        // If the holder already holds a view with this id, the method returns, so a second
        // initialisation of the same holder cannot stack two badges.
        if (holder.itemView.findViewById<View>(R.id.is_script_tag) != null)
            return
        // The item layout's root must be a ConstraintLayout, otherwise this cast throws.
        val itemView = holder.itemView as ConstraintLayout
        //城限
        val textView = TextView(mContext)
        textView.id = R.id.is_script_tag
        // The badge background is a solid #4C4C85 shape whose four corner values are 8dp, 0, 12dp
        // and 0 in the order ShapeUtils takes them.
        val bg = ShapeUtils.getShapeDrawable(SizeUtils.dp2px(8f).toFloat(), 0f, SizeUtils.dp2px(12f).toFloat(), 0f, Color.parseColor("#4C4C85"))
        textView.background = bg
        // The badge is 34dp by 12dp, and its top and left edges are constrained to those of the
        // view with id is_cover.
        val tagLP = ConstraintLayout.LayoutParams(SizeUtils.dp2px(34f), SizeUtils.dp2px(12f))
        tagLP.leftToLeft = R.id.is_cover
        tagLP.topToTop = R.id.is_cover
        textView.layoutParams = tagLP
        textView.gravity = Gravity.CENTER
        textView.textSize = 9f
        textView.setTextColor(Color.parseColor("#FED8C6"))
        textView.setTypeface(null, Typeface.BOLD_ITALIC)
        textView.text = "城限"
        itemView.addView(textView)
    }

    override fun onLayoutRes(position: Int): Int = R.layout.item_lib_script

    /**
     * The counts fall back to "0" and the score to "0.0" when the script leaves them null.
     */
    override fun bindData(holder: BaseViewHolder, position: Int, data: ScriptBean) {
        val cover = holder.getView<ImageView>(R.id.ils_cover)
        val photoUrl = data.listPhotoVo?.photoUrl ?: ""
        val radius = SizeUtils.dp2px(8f)
        val roundedCorners = MultiTransformation(
            CenterCrop(),
            RoundedCornersTransformation(
                radius,
                0,
                RoundedCornersTransformation.CornerType.ALL
            )
        )
        val h = cover.layoutParams.height
        val w = cover.layoutParams.width
        // The placeholder shares the cover's 8dp radius and layout size, so the failure and
        // loading states match the rounded image.
        val defaultDrawable = ShapeUtils.getShapeDrawable(radius, placeholderColor, w, h)
        Glide.with(cover.context)
            .load(photoUrl)
            .apply(RequestOptions.bitmapTransform(roundedCorners))
            .transition(DrawableTransitionOptions().crossFade(500)) //过渡动画
            .error(defaultDrawable)
            .placeholder(defaultDrawable)
            .into(cover)

        //人数
        val peopleCount = mContext.resources.getString(
            R.string.count_boy_girl,
            data.roleMaleNum ?: "0", data.roleFemaleNum ?: "0"
        )
        //评分
        val scoreValue = data.score
        //人数
        holder.setText(R.id.ils_people, peopleCount)
        //评分
        holder.setText(R.id.ils_score, scoreValue ?: "0.0")
        // 剧本名称
        holder.setText(R.id.ils_name, data.name ?: "")
    }

    /**
     * Only ils_add is registered, so it is the only child view in a cell that reports a click to
     * the adapter's owner.
     */
    override fun setItemChildListener(holder: BaseViewHolder, viewType: Int) {
        super.setItemChildListener(holder, viewType)
        holder.setOnItemChildClickById(R.id.ils_add)
    }
}
