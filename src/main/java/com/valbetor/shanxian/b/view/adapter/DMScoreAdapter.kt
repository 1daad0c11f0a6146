/*
 * Binds one companion rating to item_dm_score. It shows a two-line info cell with the rater's name
 * and a formatted man and woman count, two RatingBars for the service and skill scores, and the
 * score time. Every missing value is replaced by a default before display.
 */
package com.valbetor.shanxian.b.view.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.model.DmScoreBean

/**
 * Describe: 陪玩评分的列表适配器
 */
class DMScoreAdapter(rv: RecyclerView) : BaseRvAdapter<DmScoreBean>(rv) {

    override fun onLayoutRes(position: Int): Int = R.layout.item_dm_score

    override fun bindData(holder: BaseViewHolder, position: Int, data: DmScoreBean) {
        var pName = data.playName ?: ""
        if (pName.length > 6) {
            // Names longer than 6 characters are cut to their first 5 plus an ellipsis, so a
            // 7-character name becomes 8 characters. A name of exactly 6 characters is kept whole.
            pName = pName.substring(0, 5) + "..."
        }
        // This check runs after truncation, so an empty or literal null name shows as 匿名, and that
        // final name decides the span length below.
        if (pName.isEmpty() || pName == "null") {
            pName = "匿名"
        }
        //xxx 男1女2
        val numData = mContext.getString(
            R.string.count_boy_girl,
            if (data.man.isNullOrEmpty() || data.man == "null") "0" else data.man,
            if (data.women.isNullOrEmpty() || data.women == "null") "0" else data.women
        )
        holder.getView<TextView>(R.id.ids_info).let {
            it as TextView
            // The first pName.length characters form the name line, which gets 12sp and the
            // primary text color. The count line keeps the view's own style.
            val span = SpannableString("$pName\n$numData")
            span.setSpan(
                AbsoluteSizeSpan(12, true), 0, pName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            span.setSpan(
                ForegroundColorSpan(mContext.getColor(R.color.textColor)), 0,
                pName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            it.text = span
        }
        //服务评分
        holder.getView<RatingBar>(R.id.ids_rating_service).let {
            it as RatingBar
            // A missing score leaves the bar at 0 stars.
            it.rating = data.serviceScore ?: 0F
        }
        //水平评分
        holder.getView<RatingBar>(R.id.ids_rating_proficiency).let {
            it as RatingBar
            it.rating = data.skilledScore ?: 0F
        }
        val scoreTime = data.scoreTime
        // Null, empty or literal null times show a fixed epoch string instead.
        holder.setText(
            R.id.ids_time,
            if (scoreTime.isNullOrEmpty() || scoreTime ==
                "null"
            ) {
                "1970-01-01 00:00:00"
            } else {
                scoreTime
            }
        )
    }
}
