/*
 * Shows a store header, date-sticky section rows and session rows in one list, where each
 * TeamModelBean's type is also the layout resource to inflate. The host passes shop details
 * through setShopInfo before the header binds. onCreateViewHolder swaps the sticky decoration's
 * view type for ITEM_STICKY, onInitViewHolder styles those rows once, and bindData sends each row
 * to the binder for its type.
 */
package com.valbetor.common.ui.adapter

import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.valbetor.common.R
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.core.custom.sticky.StickyItemDecoration
import com.valbetor.core.expand.placeholderColor
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.shanxian.model.ShopInfoBean
import com.valbetor.shanxian.model.TeamBean
import com.valbetor.shanxian.model.TeamModelBean

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class SxStoreOrganizingAdapter(rv: RecyclerView) : BaseRvAdapter<TeamModelBean>(rv) {

    /**
     * Each constant is a layout id that doubles as a view type, so a row's type must be one of
     * these for bindData to fill it.
     */
    companion object {
        val ITEM_HEAD = R.layout.item_store_organizing_head
        val ITEM_STICKY = R.layout.item_text
        val ITEM_DEFAULT = R.layout.item_store_organizing
    }

    /**
     * Read only when the header row binds; while null, the header shows empty text and a distance
     * of 0.0.
     */
    private var shopInfo: ShopInfoBean? = null
    private var isCollection = false

    /**
     * The list is fully built by the caller, so there is no footer and no paging.
     */
    init {
        setShowFooterView(false)
        setNeedLoadMore(false)
    }

    /**
     * Only stores the values; it does not refresh the list, so the caller must rebind the header
     * row for them to show.
     */
    fun setShopInfo(info: ShopInfoBean, collection: Boolean = false) {
        this.shopInfo = info
        this.isCollection = collection
    }

    /**
     * Returns the row's type directly, which the base class uses as the layout to inflate.
     */
    override fun onLayoutRes(position: Int): Int {
        val model = mData[position]
        return model.type
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): BaseViewHolder {
        var viewType = viewType
        // sticky header rows use a shared view type
        if (viewType == StickyItemDecoration.STICKY_VIEW_TYPE)
            viewType = ITEM_STICKY
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun onInitViewHolder(holder: BaseViewHolder, viewType: Int) {
        super.onInitViewHolder(holder, viewType)
        // Sizing and padding are set once per holder here, not on every bind, so recycled date
        // rows keep this look.
        if (viewType == ITEM_STICKY) {
            val textView = holder.getView(R.id.it_text) as TextView
            textView.layoutParams.height = SizeUtils.dp2px(50f)
            textView.gravity = Gravity.CENTER_VERTICAL
            textView.setTextColor(mContext.getColor(R.color.textColor))
            textView.setPadding(SizeUtils.dp2px(24f), 0, 0, 0)
        }
    }

    /**
     * Rows whose type matches none of the three constants are left unbound.
     */
    override fun bindData(holder: BaseViewHolder, position: Int, data: TeamModelBean) {
        val type = data.type
        if (type == ITEM_HEAD)
            setShopInfo(holder)
        else if (type == ITEM_STICKY)
            holder.setText(R.id.it_text, data.data.startDate ?: "未知时间")
        else if (type == ITEM_DEFAULT)
            setDefaultItem(holder, data.data)
    }

    override fun setItemChildListener(holder: BaseViewHolder, viewType: Int) {
        super.setItemChildListener(holder, viewType)
        // Only session rows expose the pay button as a child click target.
        if (viewType == ITEM_DEFAULT) {
            holder.setOnItemChildClickById(R.id.iso_pay)
        }
    }

    /**
     * Private overload that binds the header row from the stored shopInfo and isCollection.
     */
    private fun setShopInfo(holder: BaseViewHolder) {
        val imageView = holder.getView(R.id.iso_pic) as ImageView
        val picUrl = shopInfo?.photoVo?.photoUrl ?: ""
        val radius: Int = SizeUtils.dp2px(8f)
        val option: MultiTransformation<Bitmap> = MultiTransformation(
            CenterCrop(),
            RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL))
        // One rounded shape of the view's laid-out size serves as both placeholder and error
        // image, so a failed load keeps the rounded frame.
        val shapeDrawable = ShapeUtils.getShapeDrawable(radius, placeholderColor, imageView.layoutParams.width, imageView.layoutParams.height)
        Glide.with(imageView.context).load(picUrl)
            .apply(RequestOptions.bitmapTransform(option))
            .transition(DrawableTransitionOptions().crossFade(500))
            .error(shapeDrawable)
            .placeholder(shapeDrawable)
            .into(imageView)
        holder.setText(R.id.iso_name, shopInfo?.name ?: "")
        holder.setText(R.id.iso_address, shopInfo?.address ?: "")
        // A distance of "1.5" becomes 1.5 * 100 / 100 = 1.5 and shows as "1.5"; a missing or
        // non-numeric distance shows as "0.0".
        val distance = mContext.getString(R.string.distance_u,
            (((shopInfo?.distance?.toDoubleOrNull() ?: 0.00) * 100) / 100).toString())
        holder.setText(R.id.iso_distance, distance)
        val checkBox = holder.getView(R.id.iso_collect) as CheckBox
        checkBox.isChecked = isCollection
    }

    private fun setDefaultItem(holder: BaseViewHolder, data: TeamBean) {
        holder.setText(R.id.iso_name, data.playName ?: "")
        val tvTime = holder.getView(R.id.iso_time_num) as TextView
        val startTime = data.startTime ?: "--"
        val lackNum = data.lack ?: ""
        // The four spaces split time from shortage, so the first space ends the coloured part:
        // "09:00    3" colours indexes 0 to 5, which is "09:00".
        val timeString = SpannableString("$startTime    $lackNum")
        val color = ForegroundColorSpan(mContext.getColor(R.color.textColor))
        timeString.setSpan(color, 0, timeString.indexOf(" "), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        tvTime.text = timeString
        val tvPrice = holder.getView(R.id.iso_price) as TextView
        val price = data.price ?: "0.00"
        // For price "12.50" the text is "￥12.50 元/人" with the first space at index 6, so the size
        // span covers "12.50" (1 to 6) and the bold span covers "￥12.50" (0 to 6).
        val priceString = SpannableString("￥${price} 元/人")
        val sizeSpan = AbsoluteSizeSpan(15, true)
        priceString.setSpan(sizeSpan, 1, priceString.indexOf(" "), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        val boldSpan = StyleSpan(Typeface.BOLD)
        priceString.setSpan(boldSpan, 0, priceString.indexOf(" "), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        tvPrice.text = priceString
    }
}
