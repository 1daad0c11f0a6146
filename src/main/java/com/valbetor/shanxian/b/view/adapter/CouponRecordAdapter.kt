/*
 * Binds one coupon claim record to item_coupon_record: a circular avatar loaded with Glide, the
 * claimer's nickname with their sxId, a fixed coupon-type label, the claim time, and a used or
 * unused state with its own color.
 */
package com.valbetor.shanxian.b.view.adapter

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
import com.valbetor.shanxian.model.CouponRecordBean

/**
 * Describe: 卡券记录项目
 */
class CouponRecordAdapter(rv: RecyclerView) : BaseRvAdapter<CouponRecordBean>(rv) {

    override fun onLayoutRes(position: Int): Int = R.layout.item_coupon_record

    override fun bindData(holder: BaseViewHolder, position: Int, data: CouponRecordBean) {
        //用户头像
        holder.getView<ImageView>(R.id.icr_avatar).let {
            it as ImageView
            // A missing photo URL becomes an empty string. The same shape drawable, sized from the
            // view's layout params with half the width as its first argument, is shown both while
            // loading and on failure. The loaded image is circle-cropped and cross-faded in over
            // 500 ms.
            val headUrl = data.photoVo?.photoUrl ?: ""
            val drawable = ShapeUtils.getShapeDrawable(
                it.layoutParams.width / 2,
                placeholderColor,
                it.layoutParams.width,
                it.layoutParams.height
            )
            Glide.with(it.context).load(headUrl)
                .transition(
                    DrawableTransitionOptions().crossFade(500)
                )
                .apply(
                    RequestOptions.bitmapTransform(CircleCrop())
                )
                .placeholder(drawable)
                .error(drawable)
                .into(it)
        }
        //用户昵称
        holder.setText(
            R.id.icr_nick, (if (data.name.isNullOrEmpty() || data.name ==
                "null"
            ) {
                "匿名"
            } else {
                // Null, empty or the literal text null fall back to 匿名. The sxId is appended in
                // brackets either way, for example 匿名 [1024].
                data.name!!
            }) + " [" + data.sxId + "]"
        )
        //显示 抵扣券
        holder.setText(R.id.icr_coupon, "抵扣券")
        //领取时间
        holder.setText(R.id.icr_time, data.creation ?: "")
        //使用状态
        holder.getView<TextView>(R.id.icr_state).let {
            it as TextView
            // Only isUse equal to 1 counts as used and gets the secondary text color. Null or any
            // other value shows as unused in the primary text color.
            it.text = if (data.isUse != null && data.isUse == 1) "已使用" else "未使用"
            it.setTextColor(
                mContext.getColor(
                    if (data.isUse != null && data.isUse == 1) {
                        R.color.textColorSecond
                    } else {
                        R.color.textColor
                    }
                )
            )
        }
    }
}
