/*
 * Binds one staff member to item_employee_setting. It shows a circular avatar, nickname with real
 * name, ID and phone, padded wage and bonus lines, employment type, and monthly session, duration
 * and commission cells, plus action labels. Child clicks on six action views and check changes on
 * the checkbox are registered once when holders are set up. The resigned flag drives several parts
 * together: the remove button reads as restore, the checkbox turns invisible, and the setting,
 * place and permission views are taken out of the layout.
 */
package com.valbetor.shanxian.b.view.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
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
import com.valbetor.shanxian.model.StaffBean
import kotlin.math.abs

/**
 * Describe: 用户列表适配器
 *
 */
class EmployeeSettingAdapter(rv: RecyclerView) : BaseRvAdapter<StaffBean>(rv) {

    override fun onLayoutRes(position: Int): Int = R.layout.item_employee_setting

    override fun setItemChildListener(holder: BaseViewHolder, viewType: Int) {
        super.setItemChildListener(holder, viewType)
        // 注册点击事件
        holder.setOnItemChildClickById(R.id.ies_remove) // 删除
        holder.setOnItemChildClickById(R.id.ies_setting) // 设置
        holder.setOnItemChildClickById(R.id.ies_designated_service) // 指定客服
        holder.setOnItemChildClickById(R.id.ies_permission) // 权限
        holder.setOnItemChildClickById(R.id.ies_type) // 类型
        holder.setOnItemChildClickById(R.id.ies_salay_details) // 工资明细
        holder.setOnItemChildCheckChangeById(R.id.ies_check) // 选中
    }

    override fun bindData(holder: BaseViewHolder, position: Int, data: StaffBean) {
        holder.getView<ImageView>(R.id.ies_avatar).let {
            it as ImageView
            // Avatar handling matches the coupon record list: an empty string for a missing URL, a
            // layout-sized placeholder and error drawable, a circle crop and a 500 ms cross-fade.
            val headUrl = data.avatar ?: ""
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
        // 用户昵称
        val textNick = data.name + "（" + data.realName + "）"
        holder.setText(R.id.ies_nick, textNick)
        // [ ID ]  手机
        val textAccount = "[ " + data.sxId + " ]  "
        val textPhone = "手机 " + data.tel
        holder.getView<TextView>(R.id.ies_phone).let {
            it as TextView
            val spanStr = SpannableString(textAccount + textPhone)
            // textAccount ends with two spaces, so the range starting at its length covers exactly
            // the two characters of 手机. For example, [ 88 ] plus its spaces is 8 characters, and
            // the colored range is 8 to 10.
            spanStr.setSpan(
                ForegroundColorSpan(mContext.getColor(R.color.textColor)),
                textAccount.length, textAccount.length + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            it.text = spanStr
        }
        // 基本工资和奖金，短的一方补空格对齐
        val rbWage = StringBuilder(data.baseWage)
        val rbBonus = StringBuilder(data.bonus)
        // Pads the shorter string with two spaces per missing character. Wage 3000 and bonus 50
        // give num 4, so the bonus gets four spaces. A negative num pads the wage instead, and
        // zero adds nothing.
        val num = (rbWage.length - rbBonus.length) * 2
        abs(num).apply {
            for (index in 0 until this) {
                if (num > 0) {
                    rbBonus.append(" ")
                } else {
                    rbWage.append(" ")
                }
            }
        }
        val moneyData = "$rbWage 元\n$rbBonus 元"
        // 全职和兼职
        val inPart = 1
        // Only partTimeStatus equal to 1 means part-time; null or any other value shows as
        // full-time.
        val employType = if (data.partTimeStatus == null || data.partTimeStatus != inPart) {
            "全职"
        } else {
            "兼职"
        }
        holder.setText(R.id.ies_type, employType)
        holder.setText(R.id.ies_money, moneyData)
        // 场次 本/上月
        val currentGroupNum = data.currentGroupNum
        val lastGroupNum = data.lastGroupNum
        // Null counts, times or commissions appear as the text null in these strings.
        val textSession = "本/上月场次\n" + currentGroupNum + "/" + lastGroupNum
        // 开本时长 ** h
        val totalTimes = data.totalTimes
        val textDuration = "开本时长\n" + totalTimes + "h"
        // 提成 本/上月
        val currentCommission = data.currentCommission
        val lastCommission = data.lastCommission
        val textCommission = "本/上月提成\n" + currentCommission + "/" + lastCommission
        // 开始设置样式
        holder.getView<TextView>(R.id.ies_session).let {
            it as TextView
            val spanStr = SpannableString(textSession)
            // Each of the three cells is colored from its newline to the end, so the value line
            // gets the secondary color while the label line keeps the view's color.
            spanStr.setSpan(
                ForegroundColorSpan(mContext.getColor(R.color.textColorSecond)),
                textSession.indexOf("\n"), textSession.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            it.text = spanStr
        }
        holder.getView<TextView>(R.id.ies_duration).let {
            it as TextView
            val spanStr = SpannableString(textDuration)
            spanStr.setSpan(
                ForegroundColorSpan(mContext.getColor(R.color.textColorSecond)),
                textDuration.indexOf("\n"), textDuration.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            it.text = spanStr
        }
        holder.getView<TextView>(R.id.ies_commission).let {
            it as TextView
            val spanStr = SpannableString(textCommission)
            spanStr.setSpan(
                ForegroundColorSpan(mContext.getColor(R.color.textColorSecond)),
                textCommission.indexOf("\n"), textCommission.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            it.text = spanStr
        }
        // 指定为客服 0提示指定为客服，其他提示取消客服
        val textIsService = when (data.customerService) {
            // Only 0 offers the designate action; any other value shows the cancel label.
            0 -> "指定为客服"
            else -> "取消客服"
        }
        holder.setText(R.id.ies_designated_service, textIsService)
        // 选中
        holder.getView<CheckBox>(R.id.ies_check).let {
            it as CheckBox
            it.isChecked = data.isCheck
            // INVISIBLE keeps the checkbox's space in the layout, while the views hidden below use
            // GONE and give up theirs.
            it.visibility = if (data.isResign) View.INVISIBLE else View.VISIBLE
        }
        // 离职恢复
        holder.getView<TextView>(R.id.ies_remove).let {
            it as TextView
            val text = if (data.isResign) "恢复" else "移除"
            it.text = text
        }
        // 隐藏
        val gone = if (data.isResign) View.GONE else View.VISIBLE
        // All three views share one value, so a resigned row hides them and an active row shows
        // them again when a holder is rebound.
        holder.getView<View>(R.id.ies_setting).visibility = gone
        holder.getView<View>(R.id.ies_place).visibility = gone
        holder.getView<View>(R.id.ies_permission).visibility = gone
    }
}
