/*
 * Binds one store script per row: it loads the rounded cover with Glide, fills the tag list,
 * counts, rating, duration, difficulty, a styled price and the host names, and shows the dressing
 * marker only when dressUp is 1. The isCheckModel flag is fixed at construction and switches each
 * row between a picker form and a managing form. BaseRvAdapter inflates the layout returned by
 * onLayoutRes and calls bindData for each position. setItemChildListener registers the clickable
 * child views, so the owner can tell which button in a row was tapped.
 */
package com.valbetor.shanxian.b.view.adapter

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.ContextCompat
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
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * 剧本商店
 * @param isCheckModel 是否为选择剧本模式
 */
class ScriptStoreAdapter(private val isCheckModel: Boolean,rv: RecyclerView) :
    BaseRvAdapter<ScriptBean>(rv) {

    override fun onLayoutRes(position: Int): Int = R.layout.item_lib_store

    /**
     * Every field is set on every bind, including empty or default values, so nothing from a
     * recycled row's previous script is left showing.
     */
    override fun bindData(holder: BaseViewHolder, position: Int, data: ScriptBean) {
        val cover = holder.getView<ImageView>(R.id.is_cover)
        val photoUrl = data.listPhotoVo?.photoUrl ?: ""
        val radius = SizeUtils.dp2px(8f)
        // CenterCrop runs before the corner transform, so the image is first cropped to the view's
        // shape and then rounded with an 8dp radius and no margin.
        val roundedCorners = MultiTransformation(CenterCrop(), RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL))
        val h = cover.layoutParams.height
        val w = cover.layoutParams.width
        // The same drawable serves as both the placeholder and the error image, so a missing or
        // failed URL leaves a rounded block the size of the cover's layout params.
        val defaultDrawable = ShapeUtils.getShapeDrawable(radius, placeholderColor, w, h)
        Glide.with(cover.context)
            .load(photoUrl)
            .apply(RequestOptions.bitmapTransform(roundedCorners))
            .transition(DrawableTransitionOptions().crossFade(500)) //过渡动画
            .error(defaultDrawable)
            .placeholder(defaultDrawable)
            .into(cover)

        val tabsView = holder.getView<RecyclerView>(R.id.is_tabs)
        // A new TagsAdapter is created on each bind and filled before it is attached, so tags from
        // a recycled row are replaced rather than appended to.
        val tagsAdapter = TagsAdapter(tabsView)
        data.tagList?.forEach {
            tagsAdapter.data.add(it.tagName)
        }
        tabsView.adapter = tagsAdapter

        //名称
        val name = holder.getView<TextView>(R.id.is_name)
        name.text = data.name ?: ""

        //上演人数
        val playNum = data.playNum
        // A non-numeric or missing playNum shows as 0, and a null roleTotal also shows as 0.
        val playCount = playNum?.toIntOrNull() ?: 0
        val total = data.roleTotal
        holder.setText(R.id.is_dfp, "剧本数量：$playCount  总人数：${total ?: 0}人")
        //评分
        val ratingBar = holder.getView<RatingBar>(R.id.is_rating)
        // The score string is halved for the star bar, so "8.6" gives 4.3 stars, while the raw
        // string is shown beside it. A null or non-numeric score gives 0 stars.
        ratingBar.rating = (data.score?.toFloatOrNull() ?: 0f) / 2
        //评分数值
        holder.setText(R.id.is_score, data.score ?: "0.0")

        //男女
        val stringGirl = mContext.resources.getString(
            R.string.count_boy_girl,
            data.roleMaleNum ?: "0", data.roleFemaleNum ?: "0"
        )
        holder.setText(R.id.is_count, stringGirl)
        //时长
        val duration = data.times
        holder.setText(R.id.is_duration, "${duration ?: "0"}小时")

        //难易程度
        val diff = data.diff
        // Only the codes 0, 1 and 2 have a label; any other value, including null, clears the
        // difficulty text.
        val difficult = when (diff) {
            0 -> "新手"
            1 -> "进阶"
            2 -> "烧脑"
            else -> ""
        }
        holder.setText(R.id.is_diff, difficult)

        //价格
        val price = data.defaultPrice
        // A null price becomes 0.0, which Double.toString renders as "0.0".
        val priceText = (price ?: 0.0).toString()
        val priceTV = holder.getView<TextView>(R.id.ils_price)
        val fullText = "￥${priceText}元/人"
        val spannableString = SpannableString(fullText)
        // The spans index into "￥" + priceText + "元/人". For a price of 68.0, priceText is "68.0"
        // (length 4), so the range 1..5 makes the digits 15dp and bold, and the range 0..1 makes
        // the currency sign bold.
        spannableString.setSpan(AbsoluteSizeSpan(15, true), 1, 1 + priceText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 1, 1 + priceText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        val colorStyleSpan = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.textColorSecond))
        // The colour span starts at priceText.length + 1, right after the digits, so only "元/人"
        // takes the secondary colour. For 68.0 that is the range 5..8.
        spannableString.setSpan(colorStyleSpan, priceText.length + 1, spannableString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        priceTV.text = spannableString

        //主持人
        val authorBuilder = StringBuilder("")
        // A null or empty dmList leaves the text empty with no label. Otherwise each name is
        // followed by a space, and blank names become "未实名", so ["A", ""] gives "主持人：A 未实名 ".
        data.dmList?.takeIf { it.isNotEmpty() }?.let {
            authorBuilder.append("主持人：")
            it.forEach { author ->
                authorBuilder.append(if (author.isNullOrEmpty()) "未实名" else author).append(" ")
            }
        }
        holder.setText(R.id.is_holder, authorBuilder.toString())

        //服饰
        holder.getView<View>(R.id.is_clothing).visibility =
            if (data.dressUp == 1) View.VISIBLE else View.INVISIBLE

        // INVISIBLE rather than GONE keeps these buttons' space in the layout, so rows line up the
        // same in both modes.
        holder.getView<View>(R.id.ils_detail).visibility = if (isCheckModel) View.INVISIBLE else View.VISIBLE
        holder.getView<View>(R.id.ils_select_dm).visibility = if (isCheckModel) View.INVISIBLE else View.VISIBLE
        holder.getView<View>(R.id.ils_delete).visibility = if (isCheckModel) View.INVISIBLE else View.VISIBLE

        // In check mode the setting button is reused as the pick action, and only its label
        // changes.
        val btnStr = if (isCheckModel) "选择剧本" else "设置"
        holder.getView<TextView>(R.id.ils_setting).text = btnStr
    }

    /**
     * All five ids are registered whatever the mode, including ils_duration_price, which bindData
     * never touches.
     */
    override fun setItemChildListener(holder: BaseViewHolder, viewType: Int) {
        super.setItemChildListener(holder, viewType)
        holder.setOnItemChildClickById(
            R.id.ils_setting,
            R.id.ils_detail,
            R.id.ils_select_dm,
            R.id.ils_delete,
            R.id.ils_duration_price,
        )
    }
}
