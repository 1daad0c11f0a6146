/*
 * Fills each row of the item_v_manage layout with a circular avatar, a nickname and ID line, age,
 * commission, six labeled counters and two spending totals. Avatars load through Glide with
 * CircleCrop, and a round placeholder shape is shown both while loading and on error. Styled text
 * is built from SpannableString ranges whose offsets are tied to the exact characters of each
 * literal. getCountSpan builds each counter's two-line label. Two child views are registered for
 * click callbacks.
 */
package com.valbetor.shanxian.b.view.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.core.expand.getPlaceholderColor
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.shanxian.b.R

/**
 * 主播管理
 */
class VManageAdapter constructor(rv : RecyclerView) : BaseRvAdapter<Any>(rv) {


    override fun bindData(holder: BaseViewHolder, position: Int, data: Any) {
        val image = holder.getView<ImageView>(R.id.ivm_avatar)
        val url = "http://up.enterdesk.com/edpic/84/9d/fb/849dfb1f39ca18356489b1c12e62dbc6.jpg"
        // The corner radius is half the avatar's layout width, so for a square avatar the
        // placeholder is a circle matching the CircleCrop result.
        val placeholder = ShapeUtils.getShapeDrawable(image.layoutParams.width / 2,
            getPlaceholderColor(), image.layoutParams.width, image.layoutParams.height)

        // 加载头像
        Glide
            .with(image.context)
            .load(url)
            .transition(DrawableTransitionOptions().crossFade(500))
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .placeholder(placeholder)
            .error(placeholder)
            .into(image)

        // 昵称、闪现ID
        val nick = holder.getView<TextView>(R.id.ivm_nick)
        // Range 0 to 4 covers the four characters before the newline. Only they get 14dp size and
        // the main text color, and the ID line keeps the view's defaults.
        val spanNickName =SpannableString("春暖花开\n闪现ID    10000001")
        spanNickName.setSpan(AbsoluteSizeSpan(14, true), 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spanNickName.setSpan(ForegroundColorSpan(mContext.getColor(R.color.textColor)), 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        nick.text = spanNickName

        // 年龄
        holder.setText(R.id.ivm_age, "28岁")

        // 提成
        holder.setText(R.id.ivm_commission, "提成10%  以免单")

        // 六个数字
        val countFans = holder.getView<TextView>(R.id.ivm_count_fans)
        val countThumb = holder.getView<TextView>(R.id.ivm_count_thumb)
        val countMoment = holder.getView<TextView>(R.id.ivm_count_moment)
        val countOrganize = holder.getView<TextView>(R.id.ivm_count_organize)
        val countHelp = holder.getView<TextView>(R.id.ivm_count_help)
        val countSession = holder.getView<TextView>(R.id.ivm_count_session)
        countFans.text = getCountSpan("粉丝", "2000万")
        countThumb.text =  getCountSpan("获赞", "2000万")
        countMoment.text =  getCountSpan("闪拍", "2000万")
        countOrganize.text =  getCountSpan("组局", "2000万")
        countHelp.text =  getCountSpan("救场", "2000万")
        countSession.text =  getCountSpan("总场次", "2000万")

        // 总支出
        val total = holder.getView<TextView>(R.id.ivm_total)
        // Offsets count characters in this literal. The six-character label ends at 5 and four
        // spaces fill 6 to 9, so 10 to 17 spans "5000  元" and 14 to 17 spans the two spaces and 元.
        // In the second half, 37 to 42 spans "30  次" up to the end. Editing the text means
        // recounting every offset.
        val totalSpan = SpannableString("邀请消费总额    5000  元          邀请消费人次    30  次")
        totalSpan.setSpan(ForegroundColorSpan(mContext.getColor(R.color.textColorSecond)), 10, 17, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        totalSpan.setSpan(AbsoluteSizeSpan(10, true), 14, 17, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        totalSpan.setSpan(ForegroundColorSpan(mContext.getColor(R.color.textColorSecond)), 37, 42, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // Only the final character, 次, drops to 10dp, matching the unit size used for 元.
        totalSpan.setSpan(AbsoluteSizeSpan(10, true), totalSpan.length - 1, totalSpan.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        total.text = totalSpan
    }

    /**
     * Only the title, from 0 to its length, takes the main text color, and the amount after the
     * newline keeps the TextView's own color. For "粉丝" the range is 0 to 2.
     */
    private fun getCountSpan(title : String, amount : String): SpannableString {
        val spanMom = SpannableString("$title\n$amount")
        spanMom.setSpan(ForegroundColorSpan(mContext.getColor(R.color.textColor)), 0, title.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return spanMom
    }

    override fun setItemChildListener(holder: BaseViewHolder, viewType: Int) {
        super.setItemChildListener(holder, viewType)
        // Both views are registered in one call. The view type is not checked because every row
        // uses the same layout.
        holder.setOnItemChildClickById(R.id.ivm_setting_free, R.id.ivm_comment)
    }

    /**
     * A single layout for every position means all rows share one view type and one kind of
     * holder.
     */
    override fun onLayoutRes(position: Int): Int {
        return R.layout.item_v_manage
    }
}
