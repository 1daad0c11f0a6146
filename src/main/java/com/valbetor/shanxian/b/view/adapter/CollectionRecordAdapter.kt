/*
 * Fills each collection-record row with an avatar loaded by Glide, a two-line styled nickname and
 * ID, a styled amount, a payment-method label and the current time formatted as "yyyy-MM-dd
 * HH:mm". Each view is found by id on the holder and set directly, so every bind overwrites the
 * previous row's content.
 */
package com.valbetor.shanxian.b.view.adapter

import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.core.expand.getPlaceholderDrawable
import com.valbetor.core.widget.CircleImageView
import com.valbetor.shanxian.b.R

import java.text.SimpleDateFormat
import java.util.Date

class CollectionRecordAdapter(rv: RecyclerView) : BaseRvAdapter<Any>(rv) {


    override fun onLayoutRes(position: Int): Int {
        return R.layout.item_collection_record
    }

    override fun bindData(holder: BaseViewHolder, position: Int, data: Any) {
        val _view = holder.getView(R.id.icr_avatar) as ImageView
        val _placeDrawable = getPlaceholderDrawable()
        val _dataView = Glide.with(_view.context).run {
            this.load("http://up.enterdesk.com/edpic/84/9d/fb/849dfb1f39ca18356489b1c12e62dbc6.jpg")
        }

        // The cross-fade is added only when the avatar view is not a CircleImageView.
        if (_view !is CircleImageView)
            _dataView.transition(DrawableTransitionOptions().crossFade(500))
        // The same placeholder drawable is shown while loading and if the load fails.
        _dataView
            .placeholder(_placeDrawable)
            .error(_placeDrawable)
            .into(_view)

        val _pTitle = "春暖花会开"

        val _nickView = holder.getView(R.id.icr_nick_id) as TextView
        val _startSpan = "$_pTitle..."
        // Only the first line, which is the title plus "...", gets the text color and a 12dp size.
        // The bracketed number on the second line keeps the view's defaults. For example, a
        // five-character title gives a first line of length 8, so both spans cover indices 0 to 7.
        val _builder =
            SpannableString("$_startSpan\n[ ${25566841254} ]").also { ss ->
                ss.setSpan(
                    ForegroundColorSpan(mContext.getColor(R.color.textColor)),
                    0, _startSpan.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                ss.setSpan(
                    AbsoluteSizeSpan(12, true),
                    0, _startSpan.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        _nickView.text = _builder

        val _amountView = holder.getView(R.id.icr_amount) as TextView
        // Only the first character, the currency sign, is recolored; the digits keep the view's
        // color.
        val _builderAmount = SpannableString("￥3000.00")
            .also {
                ss -> ss.setSpan(
                    ForegroundColorSpan(mContext.getColor(R.color.textColor)),
                    0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        _amountView.text = _builderAmount

        holder.setText(R.id.icr_pay_way, "支付宝")
        // Both branches format the current moment with the same pattern, in the default locale and
        // time zone. The second passes milliseconds, which SimpleDateFormat accepts as a Number.
        val _time:String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date())
        }else{
            SimpleDateFormat("yyyy-MM-dd HH:mm").format(System.currentTimeMillis())
        }
        holder.setText(R.id.icr_time, _time)

    }
}
