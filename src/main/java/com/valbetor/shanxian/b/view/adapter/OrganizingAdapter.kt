/*
 * Binds each MerchantOrganizeBean to one home-list row layout, showing its cover, counts, score,
 * tags, start time, countdown, member avatars, price, host and notify button state. The page type
 * chosen at construction decides, once per new holder, which of two action buttons is revealed.
 * bindData then runs on every bind and sets each view both ways, clearing the avatar row first, so
 * a recycled row keeps nothing from its previous item. Clicks on five child buttons are registered
 * per holder.
 */
package com.valbetor.shanxian.b.view.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.valbetor.common.utils.OrgUtils
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.view.main.home.HomeListFragment
import com.valbetor.shanxian.model.MerchantOrganizeBean
import com.valbetor.shanxian.resource.DMSTextView
import com.valbetor.shanxian.resource.TagView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 建组适配器
 */
class OrganizingAdapter(rv: RecyclerView, private val pageType: HomeListFragment.Type) :
    BaseRvAdapter<MerchantOrganizeBean>(rv) {

    override fun onInitViewHolder(holder: BaseViewHolder, viewType: Int) {
        super.onInitViewHolder(holder, viewType)
        when (pageType) {
            // This runs only when a holder is created, and every holder belongs to this adapter's
            // single pageType, so bindData never needs to reset these buttons; other page types
            // leave both at their layout default.
            HomeListFragment.Type.ORGANIZE -> holder.getView<View>(R.id.ilh_btn_notify_vip).visibility =
                View.VISIBLE

            HomeListFragment.Type.ORDER -> holder.getView<View>(R.id.ilh_btn_order).visibility =
                View.VISIBLE

            else -> {}
        }
    }

    override fun bindData(holder: BaseViewHolder, position: Int, data: MerchantOrganizeBean) {
        // 设置图片
        holder.loadImage(R.id.ilh_cover, data.imgOss?.photoUrl, SizeUtils.dp2px(8f))
        // 设置男女生
        val boyGirl = mContext.getString(
            R.string.count_boy_girl, (data.male ?: 0).toString(), (data.female ?: 0).toString()
        )
        // A null male or female count is shown as 0.
        holder.setText(R.id.ilh_count, boyGirl)
        // 设置评分
        holder.setText(R.id.ilh_score, (data.score?.toFloatOrNull() ?: 0f).toString())
        // 设置标题
        holder.setText(R.id.ilh_name, data.playName ?: "")
        // 设置是否换装
        holder.getView<View>(R.id.ilh_clothing).visibility =
            if (data.changeClothes == 1) View.VISIBLE else View.INVISIBLE
        // 设置标签
        val tagView = holder.getView(R.id.ilh_tag) as TagView
        // Null tags become an empty array, so a recycled row drops the tags of its previous item.
        tagView.setTags(data.tags?.map { TagView.Tag(it) }?.toTypedArray() ?: emptyArray(), "  ")
        // 设置拼场时间
        val poorDate = data.poorDate ?: 0L
        // A timestamp with fewer digits than the current millisecond clock (0, or a value in
        // seconds: 10 digits against 13) gives an empty string and so an empty start time;
        // otherwise it is formatted, e.g. "03-05 19:30".
        val format =
            if (poorDate.toString().length < System.currentTimeMillis().toString().length) ""
            else SimpleDateFormat("MM-dd HH:mm").format(poorDate)
        val date = Date(poorDate)
        val day = arrayOf("日", "一", "二", "三", "四", "五", "六")
        val calendar = Calendar.getInstance()
        calendar.time = date
        // DAY_OF_WEEK runs 1 (Sunday) to 7, so subtracting 1 indexes day from 0 to 6; the check
        // keeps the index from going negative.
        val index = calendar[Calendar.DAY_OF_WEEK] - 1
        // Replaces the one space between date and time with a weekday label, so "03-05 19:30"
        // becomes "03-05 · 周X · 19:30"; an empty format stays empty.
        val computeResult = format.replace(" ", " · " + "周" + day[if (index < 0) 0 else index] + " · ")
        holder.setText(R.id.aod_open_time, computeResult)
        // 设置开局时间
        val dmsTextView = holder.getView(R.id.aod_remain) as DMSTextView
        // The raw timestamp is passed through, with 0 when it is null.
        dmsTextView.setText(data.poorDate ?: 0L)
        // 设置拼场人数
        val avatarsLayout = holder.getView(R.id.ilh_avatars) as LinearLayout
        // The row is rebuilt from scratch on each bind because this layout is reused by recycled
        // rows.
        avatarsLayout.removeAllViews()
        // With fewer than 5 seats, up to 5 real avatars are shown; otherwise only 4, leaving room
        // for the remainder badge. For totalNum 7, users 0 to 3 are shown.
        data.userList?.forEachIndexed { index, item ->
            if (index < (if ((data.totalNum ?: 0) < 5) 5 else 4)) {
                avatarsLayout.addView(
                    OrgUtils.getAvatarView(
                        avatarsLayout.context,
                        item.avatarVo?.photoUrl ?: "",
                        item.gender?.toIntOrNull() ?: 0,
                        index
                    )
                )
            }
        }
        // Pads with blank avatars up to min(totalNum, 4), or up to totalNum when it is below 5.
        // For totalNum 3 with one user, two blanks are added; the loop count is fixed before any
        // view is added.
        if (avatarsLayout.childCount < 5 && avatarsLayout.childCount < (data.totalNum ?: 0)) {
            val total = (data.totalNum ?: 0)
            for (i in 0 until (if (total < 5) total else 4) - avatarsLayout.childCount) {
                avatarsLayout.addView(
                    OrgUtils.getAvatarView(
                        avatarsLayout.context,
                        "",
                        0,
                        avatarsLayout.childCount + i
                    )
                )
            }
        }
        // For totalNum 7 this gives 3, shown as a badge after the 4 avatars; at 4 or fewer no
        // badge is added.
        val remainCount = (data.totalNum ?: 0) - 4
        if (remainCount > 0) {
            avatarsLayout.addView(OrgUtils.getRemainView(avatarsLayout.context, remainCount))
        }
        // 设置缺员信息
        holder.setText(R.id.ilh_remain, data.lack ?: "")
        // 设置拼场费用
        val priceTv = holder.getView(R.id.ilh_price) as TextView
        // Price is a Double, so 88 renders as "￥88.0/人".
        val priceCount = SpannableString("￥" + (data.price ?: 0.0) + "/人")
        val color = ForegroundColorSpan(Color.parseColor("#FF4747"))
        // The colour and bold spans cover the currency sign and number up to the "/"; the "/" is
        // always present because the literal adds it, and "/人" stays plain.
        priceCount.setSpan(color, 0, priceCount.indexOf("/"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        priceCount.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            priceCount.indexOf("/"),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        priceTv.text = priceCount
        // 设置主持人
        val staffName = if (data.staffName.isNullOrEmpty() || data.staffName == "null") "未指定"
        else data.staffName
        holder.setText(R.id.ilh_dm_name, mContext.getString(R.string.host_and_nick, staffName))
        // 设置通知按钮
        holder.getView<View>(R.id.ilh_btn_notify_vip).apply {
            // Only isNotice == 0 enables the button; any other value, null included, disables it
            // and dims it to 0.6 alpha.
            val enabled = data.isNotice == 0
            isClickable = enabled
            isEnabled = enabled
            isFocusable = enabled
            alpha = if (enabled) 1f else 0.6f
        }
    }


    /**
     * All five ids are registered on every holder, including the button that onInitViewHolder
     * leaves hidden for the current page type.
     */
    override fun setItemChildListener(holder: BaseViewHolder, viewType: Int) {
        super.setItemChildListener(holder, viewType)
        holder.setOnItemChildClickById(
            R.id.ilh_btn_dm,
            R.id.ilh_btn_notify,
            R.id.ilh_btn_notify_vip,
            R.id.ilh_btn_share,
            R.id.ilh_btn_order
        )
    }

    override fun onLayoutRes(position: Int): Int {
        return R.layout.item_list_home_v2
    }

}
