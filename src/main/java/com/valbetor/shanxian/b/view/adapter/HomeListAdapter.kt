/*
 * Binds a list of MerchantOrganizeBean into rows that show the name, the player counts, a
 * formatted start time with its weekday, a duration, a host label, a price, an avatar strip and a
 * rounded cover image. The adapter-level HomeListFragment.Type, fixed at construction, decides the
 * status badge and the three action buttons, so every row in one adapter looks alike in those
 * parts. setStatusView and setNavButton read only that type, and getGradientBg builds the badge
 * backgrounds. Glide loads the cover with a rounded placeholder drawn by ShapeUtils.
 */
package com.valbetor.shanxian.b.view.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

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
import com.valbetor.shanxian.b.view.main.home.HomeListFragment
import com.valbetor.shanxian.model.MerchantOrganizeBean
import com.valbetor.shanxian.model.UserInfoBean
import com.valbetor.shanxian.resource.DrawableTextView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class HomeListAdapter(
    rv: RecyclerView,
    private val type: HomeListFragment.Type
) : BaseRvAdapter<MerchantOrganizeBean>(rv) {
    override fun bindData(holder: BaseViewHolder, position: Int, data: MerchantOrganizeBean) {
        holder.setText(R.id.ilh_name, data.playName ?: "")
        val male = data.male ?: 0
        val female = data.female ?: 0
        holder.setText(R.id.ilh_count, "${male}男${female}女" + "   |   " + (data.lack ?: ""))
        // startTime is expected to be "date time" split on a space. If it is null or has no space,
        // a default pair is used, so time[1] below always exists.
        val time = (data.startTime?.split(" ")?.takeIf { it.size > 1 } ?: listOf("1970-01-01", "00:00"))
        // Stays at this label when parsing fails, because the catch swallows the exception.
        var day = "周一"
        try {
            val t0 = time[0]
            val scheduleDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(t0)
            val weeks = arrayOf("日", "一", "二", "三", "四", "五", "六")
            val calendar = Calendar.getInstance()
            calendar.time = scheduleDate // 设置成传入的时间
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes weeks from "日". For
            // example, Saturday gives 7 - 1 = 6, which maps to "六".
            var w = calendar[Calendar.DAY_OF_WEEK] - 1 // 指示一个星期中的某天。
            w = if (w < 0) 0 else w
            day = "周" + weeks[w]
        } catch (e: Exception) {
            //ignore
        }

        // This is rebuilt separately from the parse above. A date part with fewer than three
        // dash-separated pieces shows "01-01", and a non-numeric piece becomes 0 and is shown as
        // "00".
        val time0 = time[0].split("-")
        val monthDay = if (time0.size < 3) "01-01" else {
            val tim1 = time0[1].toIntOrNull() ?: 0
            // Pads to two digits, so a month piece of 3 becomes "03".
            val time1 = if (tim1 < 10) "0$tim1" else tim1.toString()
            val tim2 = time0[2].toIntOrNull() ?: 0
            val time2 = if (tim2 < 10) "0$tim2" else tim2.toString()
            "$time1-$time2"
        }
        holder.setText(R.id.ilh_time, "开局时间：${monthDay}（${day}）${time[1]}")
        holder.setText(R.id.ilh_duration, "${data.duration ?: 0}小时")
        // A null, empty or literal "null" staffName is shown as "--".
        holder.setText(R.id.ilh_tag, mContext.resources.getString(R.string.host_and_nick, data.staffName.let { if (it.isNullOrEmpty() || it == "null") "--" else it }))
        holder.setText(R.id.ilh_price_total, "￥${data.price ?: 0.0}/人")

        //男女头像列表
        val avatars = holder.getView(R.id.ilh_avatars) as RecyclerView
        // A new AvatarListAdapter is created on every bind, so avatars from a recycled row are not
        // reused.
        val adapterA = AvatarListAdapter(avatars)
        adapterA.setData((data.userList ?: arrayListOf()) as ArrayList<UserInfoBean>)
        avatars.adapter = adapterA

        //状态
        setStatusView(holder.getView(R.id.ilh_status) as DrawableTextView)

        //导航按钮
        setNavButton(holder)

        val ivContent = holder.getView(R.id.ilh_cover) as ImageView
        val imgUrl = data.imgOss?.photoUrl ?: ""
        // The 8dp radius is shared by the rounded-corner transform and the placeholder and error
        // shape, so both have matching corners. The shape's size comes from the ImageView's layout
        // params.
        val round = SizeUtils.dp2px(8f)
        val coreOptions = MultiTransformation(CenterCrop(), RoundedCornersTransformation(round, 0, RoundedCornersTransformation.CornerType.ALL))
        val shape = ShapeUtils.getShapeDrawable(round, placeholderColor, ivContent.layoutParams.width, ivContent.layoutParams.height)
        // When imgOss or its photoUrl is null, the empty URL gives the error drawable, which is
        // the same rounded shape as the placeholder.
        Glide.with(ivContent.context)
            .load(imgUrl)
            .apply(RequestOptions.bitmapTransform(coreOptions))
            .transition(DrawableTransitionOptions().crossFade(500))
            .error(shape)
            .placeholder(shape)
            .into(ivContent)
    }

    /**
     * 状态显示
     */
    private fun setStatusView(view: DrawableTextView) {
        // Every branch sets text, color and a two-color left-to-right gradient. ORGANIZE shows no
        // icon. Any other type makes the badge INVISIBLE, so it still takes up its space in the
        // layout.
        when (type) {
            HomeListFragment.Type.ORDER -> {
                view.setDrawableResource(R.mipmap.ic_warning, DrawableTextView.DrawablePosition.LEFT)
                view.text = type.text
                view.setTextColor(Color.parseColor("#333333"))
                view.background = getGradientBg(Color.parseColor("#FFDD20"), Color.parseColor("#FFB61A"),)
            }
            HomeListFragment.Type.ORGANIZE -> {
                view.text = type.text + "..."
                view.setTextColor(Color.WHITE)
                view.background = getGradientBg(Color.parseColor("#7988A3"), Color.parseColor("#A0AEC6"),)
            }
            HomeListFragment.Type.START -> {
                view.setDrawableResource(R.mipmap.ic_clock, DrawableTextView.DrawablePosition.LEFT)
                // Appends a fixed clock string to the type text rather than a value taken from the
                // row data.
                view.text = type.text + "  18:45:00"
                view.setTextColor(Color.parseColor("#333333"))
                view.background = getGradientBg(Color.parseColor("#F75897"), Color.parseColor("#FE727B"),)
            }
            HomeListFragment.Type.STARTED -> {
                view.setDrawableResource(R.mipmap.ic_check_b, DrawableTextView.DrawablePosition.LEFT)
                view.text = type.text
                view.setTextColor(Color.parseColor("#333333"))
                view.background = getGradientBg(Color.parseColor("#F75897"), Color.parseColor("#FE727B"))
            }
            else -> {
                view.visibility = View.INVISIBLE
            }
        }
    }

    //导航按钮
    private fun setNavButton(holder: BaseViewHolder) {
        // Three buttons are labelled for ORGANIZE and ORDER, and ORDER also restyles the third as
        // a filled main-color oval. The remaining types show only the middle button. The else
        // branch also reveals ilh_ic_complete.
        when (type) {
            HomeListFragment.Type.ORGANIZE -> {
                (holder.getView(R.id.ilh_btn_fir) as TextView).text = mContext.resources.getString(R.string.notify_v)
                (holder.getView(R.id.ilh_btn_sec) as TextView).text = mContext.resources.getString(R.string.select_dm)
                (holder.getView(R.id.ilh_btn_third) as TextView).text = mContext.resources.getString(R.string.share)
            }
            HomeListFragment.Type.ORDER -> {
                (holder.getView(R.id.ilh_btn_fir) as TextView).text = mContext.resources.getString(R.string.change_script)
                (holder.getView(R.id.ilh_btn_sec) as TextView).text = mContext.resources.getString(R.string.select_dm)
                (holder.getView(R.id.ilh_btn_third) as TextView).apply {
                    text = mContext.resources.getString(R.string.confirm_orders)
                    background = mContext.getDrawable(R.drawable.sp_gradient_oval_main)
                    setTextColor(Color.WHITE)
                }
            }
            HomeListFragment.Type.START -> {
                (holder.getView(R.id.ilh_btn_fir) as TextView).visibility = View.GONE
                holder.setText(R.id.ilh_btn_sec, mContext.resources.getString(R.string.select_dm))
                (holder.getView(R.id.ilh_btn_third) as TextView).visibility = View.GONE
            }
            HomeListFragment.Type.STARTED -> {
                (holder.getView(R.id.ilh_btn_fir) as TextView).visibility = View.GONE
                holder.setText(R.id.ilh_btn_sec, mContext.resources.getString(R.string.select_dm))
                (holder.getView(R.id.ilh_btn_third) as TextView).visibility = View.GONE
            }
            else -> {
                (holder.getView(R.id.ilh_btn_fir) as TextView).visibility = View.GONE
                holder.setText(R.id.ilh_btn_sec, mContext.resources.getString(R.string.select_dm))
                (holder.getView(R.id.ilh_btn_third) as TextView).visibility = View.GONE
                holder.getView<View>(R.id.ilh_ic_complete).visibility = View.VISIBLE
            }
        }
    }

    /**
     * The colors are laid out left to right in the order given. cornerRadii takes four x/y pairs
     * in the order top-left, top-right, bottom-right, bottom-left, which gives 3dp on the left
     * corners and 12dp on the right corners.
     */
    private fun getGradientBg(vararg color: Int): GradientDrawable {
        val gd = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, color)
        gd.cornerRadii = floatArrayOf(SizeUtils.dp2px(3f).toFloat(), SizeUtils.dp2px(3f).toFloat(),
            SizeUtils.dp2px(12f).toFloat(), SizeUtils.dp2px(12f).toFloat(),
            SizeUtils.dp2px(12f).toFloat(), SizeUtils.dp2px(12f).toFloat(),
            SizeUtils.dp2px(3f).toFloat(), SizeUtils.dp2px(3f).toFloat())
        return gd
    }

    /**
     * Every position uses the same row layout whatever the type.
     */
    override fun onLayoutRes(position: Int): Int {
        return R.layout.item_list_home
    }
}
