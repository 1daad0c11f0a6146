/*
 * Binds a MerchantOrganizeBean to a home list card: cover, name, costume flag, tags, rating, host
 * name, headcounts, duration, difficulty, start time with weekday, remaining time and price.
 * Missing numbers fall back to zero and missing texts to fixed labels. The difficulty label comes
 * from a string array loaded lazily on first bind. The list type given at construction decides
 * whether the change and confirm buttons appear, and setItemChildListener registers the child
 * views that report clicks.
 */
package com.valbetor.shanxian.b.view.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.view.main.home.HomeListFragment
import com.valbetor.shanxian.model.MerchantOrganizeBean
import com.valbetor.shanxian.resource.DMSTextView
import com.valbetor.shanxian.resource.TagView
import com.valbetor.shanxian.resource.rating.AndRatingBar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class OrganizedAdapter(rv: RecyclerView, private val type: HomeListFragment.Type) : BaseRvAdapter<MerchantOrganizeBean>(rv) {

    override fun bindData(holder: BaseViewHolder, position: Int, data: MerchantOrganizeBean) {

        holder.loadImage(R.id.is_cover, data.imgOss?.photoUrl, SizeUtils.dp2px(8f))
        holder.setText(R.id.is_name, data.playName
                ?: "")
        // Only changeClothes equal to 1 shows the icon; INVISIBLE keeps its space in the layout.
        holder.getView<View>(R.id.is_clothing).visibility =
                if (data.changeClothes != null && data.changeClothes == 1) View.VISIBLE else View.INVISIBLE

        val tagView = holder.getView(R.id.is_tagview) as TagView

        // Null tags give an empty array.
        tagView.setTags(data.tags?.map { TagView.Tag(it) }?.toTypedArray() ?: arrayOf(), "  ")

        val rbScore = holder.getView(R.id.is_rating) as AndRatingBar
        // The score text is parsed and halved for the bar, so "8.6" gives 4.3; null or non-numeric
        // text gives 0.
        rbScore.setRating((data.score?.toFloatOrNull() ?: 0f) / 2)
        val score = data.score
        holder.setText(R.id.is_score, if (score.isNullOrEmpty() || score == "null") "暂无评分" else score)
        holder.setText(R.id.is_dfp, "")
        val staffName = data.staffName
        val dmName = if (staffName.isNullOrEmpty() || staffName == "null") "未指定" else staffName
        val staffFileName = mContext.getString(R.string.host_and_nick, dmName)
        holder.setText(R.id.is_dm_name, staffFileName)
        val male = data.male ?: 0
        val female = data.female ?: 0
        // Null headcounts are shown as 0.
        val countBoyGirl = mContext.getString(R.string.count_boy_girl, male.toString(), female.toString())

        holder.setText(R.id.is_count, countBoyGirl)
        val duration = data.duration ?: 0.0
        // The Double is converted as is, so 3 hours reads "3.0".
        val hour = mContext.getString(R.string.hour, duration.toString())
        holder.setText(R.id.is_duration, hour)
        // diff, or 0 when null, indexes playDiff directly and must lie within the array's bounds.
        val difficulty = playDiff[data.diff ?: 0]
        holder.setText(R.id.is_diff, difficulty)

        val time = data.poorDate ?: 0L

        var timeDesc = ""
        // Formatting happens only when poorDate has at least as many digits as the current
        // millisecond time; a fallback 0 has one digit, so timeDesc stays empty.
        if (time.toString().length >= System.currentTimeMillis().toString().length) {
            timeDesc = SimpleDateFormat("MM-dd HH:mm").format(time)
        }

        val date = Date(time)
        val daysOfTheWeek = arrayOf("日", "一", "二", "三", "四", "五", "六")

        val calendar = Calendar.getInstance()
        calendar.time = date

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 matches the array
        // that starts with Sunday.
        val weekIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1

        var weekDesc = daysOfTheWeek[if (weekIndex < 0) 0 else weekIndex]

        // The single space in "MM-dd HH:mm" becomes "· 周X ·", giving "MM-dd· 周X ·HH:mm"; an empty
        // timeDesc stays empty.
        holder.setText(R.id.aod_open_time,
                timeDesc.replace(" ", "·" + " " + "周"
                        + weekDesc + " " + "·"))

        val remainTime = holder.getView(R.id.aod_remain) as DMSTextView
        remainTime.setText((data.poorDate ?: 0L))

        val priceView = holder.getView(R.id.is_price) as TextView
        val price = data.price ?: 0.0
        // A price of 88.0 gives "￥88.0/人".
        val priceString = "￥$price" + "/" + "人"
        val priceSpannable = SpannableString(priceString)
        val colorSpan = ForegroundColorSpan(Color.parseColor("#FF4747"))
        // Colour and bold run from 0 up to the slash; the 15 dip size starts at 1, so the currency
        // sign keeps the view's size and "/人" is left plain.
        priceSpannable.setSpan(colorSpan, 0, priceSpannable.indexOf("/"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        priceSpannable.setSpan(StyleSpan(Typeface.BOLD), 0, priceSpannable.indexOf("/"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        priceSpannable.setSpan(AbsoluteSizeSpan(15, true), 1,
                //字体大小
                priceSpannable.indexOf("/"),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        priceView.text = priceSpannable

        // Visibility is set in both branches because recycled holders keep whatever the previous
        // bind left; GONE also removes the buttons' space.
        if (type != HomeListFragment.Type.ORDER) {
            holder.getView<View>(R.id.is_btn_change).visibility = View.VISIBLE
            holder.getView<View>(R.id.is_btn_confirm).visibility = View.VISIBLE
        } else {
            holder.getView<View>(R.id.is_btn_change).visibility = View.GONE
            holder.getView<View>(R.id.is_btn_confirm).visibility = View.GONE
        }

    }

    override fun setItemChildListener(holder: BaseViewHolder, viewType: Int) {
        // The base listeners are kept before the three child ids are added; is_btn_dm is
        // registered even though its visibility is never changed here.
        super.setItemChildListener(holder, viewType)
        //设置子view需要响应点击的id
        holder.setOnItemChildClickById(R.id.is_btn_change, R.id.is_btn_dm, R.id.is_btn_confirm)
    }

    override fun onLayoutRes(position: Int): Int = R.layout.item_list_home_v3

    /**
     * 剧本难度文案，按难度值取下标
     */
    private val playDiff: Array<String> by lazy {
        // Read once per adapter on first access, which happens in bindData, so mContext is already
        // in use there.
        mContext.resources.getStringArray(R.array.play_difficulty)
    }
}
