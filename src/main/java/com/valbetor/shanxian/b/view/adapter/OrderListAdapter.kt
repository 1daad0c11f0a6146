/*
 * Binds a MerchantOrderListBean to an order row: a circle-cropped avatar, a two-line nickname and
 * id, an amount with two decimals, a category label chosen by type, and the creation time. Null,
 * empty or literal "null" values are replaced by fixed fallback texts before display. The nickname
 * is shortened before its spans are set, so span ends follow the shortened length.
 */
package com.valbetor.shanxian.b.view.adapter

import android.text.Spannable
import android.text.SpannableString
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
import com.valbetor.core.expand.placeholderColor
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.model.MerchantOrderListBean

class OrderListAdapter(rv: RecyclerView) : BaseRvAdapter<MerchantOrderListBean>(rv) {

    override fun bindData(holder: BaseViewHolder, position: Int, data: MerchantOrderListBean) {

        val imageView = holder.getView(R.id.iol_avatar) as ImageView

        // A missing avatarVo or photoUrl becomes an empty string before loading.
        val url = data.avatarVo?.photoUrl ?: ""

        // Built from layoutParams, so the view needs a fixed pixel width and height; MATCH_PARENT
        // or WRAP_CONTENT would pass negative values.
        val placeHolder = ShapeUtils.getShapeDrawable(imageView.layoutParams.width / 2,
                placeholderColor,
                imageView.layoutParams.width, imageView.layoutParams.height)

        // Each load cross-fades over 500 ms and is cropped to a circle.
        Glide.with(imageView.context)
                .load(url)
                .transition(DrawableTransitionOptions().crossFade(500))
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .placeholder(placeHolder)
                .error(placeHolder)
                .into(imageView)

        val name = data.name
        // The literal text "null" is treated like a missing name.
        var nick = if (name.isNullOrEmpty() || name == "null") "匿名" else name

        // Names over four characters keep their first four plus "...", so "abcdef" becomes
        // "abcd..." of length 7.
        if (nick.length > 4) {
            nick = nick.substring(0, 4) + "..."
        }

        // If sxId is null, the string template writes the word null inside the brackets.
        val id = "[ ${data.sxId} ]"

        val nikcId = holder.getView(R.id.iol_nikc_id) as TextView
        val string = "${nick}\n${id}"
        val spannableString = SpannableString(string)
        //设置字号
        spannableString.setSpan(AbsoluteSizeSpan(12, true), 0, nick.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        //设置字体颜色span
        spannableString.setSpan(ForegroundColorSpan(mContext.getColor(R.color.textColor)),
                0, nick.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        //昵称部分带字号和颜色样式
        nikcId.text = spannableString

        val amount = holder.getView(R.id.iol_account) as TextView
        // A null total shows as 0.00; "%.2f" rounds to two decimals (12.5 gives "12.50") and uses
        // the default locale's decimal separator.
        val price = "￥${"%.2f".format(data.totalAmount ?: 0.0)}"
        val priceSpannable = SpannableString(price)
        // Only the currency sign at index 0 is coloured.
        priceSpannable.setSpan(ForegroundColorSpan(mContext.getColor(R.color.textColor)),
                0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        amount.text = priceSpannable

        // Only types 1 and 2 have labels; any other value, null included, shows the unknown label.
        val category = when (data.type) {
            1 -> "门票"
            2 -> "优惠券"
            else -> "未知"
        }
        holder.setText(R.id.iol_category, category)

        //值不为null、空以及"null"，显示createTime,否则显示1970-01-01
        val createTime = data.createTime
        val displayTime = if (createTime.isNullOrEmpty() || createTime == "null") "1970-01-01" else createTime
        holder.setText(R.id.iol_time, displayTime)
    }

    /**
     * Every position uses the same row layout.
     */
    override fun onLayoutRes(position: Int): Int = R.layout.item_order_list
}
