/*
 * Fills each row of an operation log list with fixed sample texts and the current time, without
 * reading the bound item. The avatar is loaded with Glide into the row's image view, using one
 * placeholder drawable for both loading and failure. The nickname and id share one TextView as two
 * lines with different styling. The amount is styled only on its currency sign.
 */
package com.valbetor.shanxian.b.view.adapter

import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.core.expand.placeholderDrawable
import com.valbetor.core.widget.CircleImageView
import com.valbetor.shanxian.b.R
import java.text.SimpleDateFormat
import java.util.Date

class OperationLogAdapter(rv: RecyclerView) : BaseRvAdapter<Any>(rv) {

    override fun bindData(holder: BaseViewHolder, position: Int, data: Any) {

        val imageView = holder.getView(R.id.ilo_avatar) as ImageView

        val placeholder = placeholderDrawable

        val requestBuilder = Glide.with(imageView.context)
                .load("http://up.enterdesk.com/edpic/84/9d/fb/849dfb1f39ca18356489b1c12e62dbc6.jpg")

        // A 500 ms cross-fade is added only when the avatar view is not a CircleImageView; circle
        // views receive the drawable with no transition.
        if (imageView !is CircleImageView) {
            requestBuilder.transition(DrawableTransitionOptions().crossFade(500))
        }

        // The same drawable serves as placeholder and error image, so a failed load leaves the
        // placeholder showing.
        requestBuilder.placeholder(placeholder).error(placeholder).into(imageView)

        val nickId = holder.getView(R.id.ilo_nick_id) as TextView
        val spannableString = SpannableString("示例昵称\n[ 1234567890 ]")
        // Indices 0 to 4 cover exactly the four characters before the line break; size 12 is in
        // dip because of the true flag, and the bracketed id keeps the TextView's own size and
        // colour.
        spannableString.setSpan(AbsoluteSizeSpan(12, true), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(mContext.getColor(R.color.textColor)),
                0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        nickId.text = spannableString

        holder.setText(R.id.ilo_operator, "张三·示例")

        val amount = holder.getView(R.id.ilo_amount) as TextView
        val price = "￥2000.00"
        val priceSpannable = SpannableString(price)
        // Only index 0, the currency sign, gets the colour; the digits keep the view's colour.
        priceSpannable.setSpan(ForegroundColorSpan(mContext.getColor(R.color.textColor)),
                0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        amount.text = priceSpannable

        holder.setText(R.id.ilo_classification, "手动增加金额")
        // Both branches use the same pattern, one passing a Date and the other epoch milliseconds,
        // giving the date on one line and hour:minute on the next in the default locale.
        holder.setText(R.id.ilo_time, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SimpleDateFormat("yyyy-MM-dd\nHH:mm").format(Date())
        } else {
            SimpleDateFormat("yyyy-MM-dd\nHH:mm").format(System.currentTimeMillis())
        })
    }

    /**
     * Every position uses the same row layout.
     */
    override fun onLayoutRes(position: Int): Int = R.layout.item_log_operation

}
