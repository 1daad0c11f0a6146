/*
 * Fills each member row of the item_manage_vip layout from a MemberListBean: a circular avatar
 * loaded by Glide, name, level, an ID and phone line, a balance and creation line, and the data
 * source. The ID and balance lines are each one SpannableString. Their styled ranges are computed
 * from the lengths of the padded pieces, so the styling moves with the data. Six child views are
 * registered for click callbacks, among them the name and four action buttons.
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
import com.valbetor.core.expand.getPlaceholderColor
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.model.MemberListBean

/**
 * 会员管理适配器
 */
class VipManageAdapter constructor(rv : RecyclerView) : BaseRvAdapter<MemberListBean>(rv) {

    override fun bindData(holder: BaseViewHolder, position: Int, data: MemberListBean) {
        // 加载头像
        val image = holder.getView<ImageView>(R.id.imv_avatar)
        // A null avatar becomes an empty URL. The placeholder's radius is half the layout width
        // and is shown both while loading and on error.
        val url = data.avatar ?: ""
        val placeholder = ShapeUtils.getShapeDrawable(image.layoutParams.width / 2,
            getPlaceholderColor(), image.layoutParams.width, image.layoutParams.height)
        Glide
            .with(image.context)
            .load(url)
            .transition(DrawableTransitionOptions().crossFade(500))
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .placeholder(placeholder)
            .error(placeholder)
            .into(image)

        //昵称
        holder.setText(R.id.imv_name, data.nickName ?: "匿名用户")
        // 会员类型
        holder.setText(R.id.imv_vip_type, data.levelName ?: "")
        //ID、手机

        val strId = data.sxId.let { "[ $it ]      " }
        // strId ends in six spaces, so the range from strId.length to strId.length + 2 lands on
        // 手机. For example, sxId 88 gives "[ 88 ]      " of length 12, and the range is 12 to 14.
        val strTel = data.tel.let { "  $it" }
        val nickId = holder.getView<TextView>(R.id.imv_id_phone)
        val nickIdSpan = SpannableString("${strId}手机$strTel")
        nickIdSpan.setSpan(ForegroundColorSpan(mContext.getColor(R.color.textColorSecond)), strId.length, strId.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        nickId.text = nickIdSpan


        // 余额
        val strBalance = data.balance.let { "     $it" }
        // strCreation starts with a newline, so the creation value sits on a second line under the
        // balance.
        val strCreation = data.creation.let { "\n$it" }
        val playedTimeView = holder.getView<TextView>(R.id.imv_money_time)
        val playedTime = SpannableString("余额${strBalance} 元${strCreation}")
        playedTime.setSpan(ForegroundColorSpan(mContext.getColor(R.color.textColor)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 余额 takes 0 to 2 in the main color. The 9dp range starts after 余额 and the padded balance
        // and covers the space and 元. With balance 12, strBalance is seven characters and the
        // range runs 9 to 11.
        playedTime.setSpan(AbsoluteSizeSpan(9, true), 2 + strBalance.length, 2 + strBalance.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        playedTimeView.text = playedTime

        // 数据来源
        holder.setText(R.id.imv_from, mContext.getString(R.string.from_target, data.source ?: "闪现App"))
    }

    /**
     * Registered the same way for every row, since onLayoutRes returns one layout for all
     * positions.
     */
    override fun setItemChildListener(holder: BaseViewHolder, viewType: Int) {
        super.setItemChildListener(holder, viewType)

        // 已约
        holder.setOnItemChildClickById(R.id.imv_btn_played)
        // 流水
        holder.setOnItemChildClickById(R.id.imv_btn_funding)
        // 余额
        holder.setOnItemChildClickById(R.id.imv_btn_balance)
        // 等级
        holder.setOnItemChildClickById(R.id.imv_btn_level)
        //名字
        holder.setOnItemChildClickById(R.id.imv_name)
        // 备注
        holder.setOnItemChildClickById(R.id.imv_comment)
    }

    override fun onLayoutRes(position: Int): Int {
        return R.layout.item_manage_vip
    }
}
