/*
 * Binds the rows of a coupon detail list, where each MultiItemBean carries one of the ITEM_ layout
 * ids as its type and a payload that is cast to match it. onLayoutRes hands that id to the base
 * adapter as the layout, so the same constants pick the setup branch in onInitViewHolder, the fill
 * method in bindData and the click targets in setItemChildListener. Sizes that depend only on the
 * screen are computed once as fields and applied when a holder is created, so bind calls only set
 * content. The coupon row's paddings come from the proportions of its 1091x413 background image.
 */
package com.valbetor.common.ui.adapter

import android.graphics.Color
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.chip.ChipGroup
import com.valbetor.common.R
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.core.expand.getPlaceholderColor
import com.valbetor.core.expand.loadImage
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.shanxian.model.CouponDetailBean
import com.valbetor.shanxian.model.MultiItemBean
import com.valbetor.shanxian.model.PhotoInCoupons
import com.valbetor.shanxian.resource.TagView
import com.valbetor.shanxian.resource.nineimg.NineGridImageView

/**
 * Load-more and the footer are switched off in init, so the list holds only the rows supplied in
 * data.
 */
class SxCouponDetailAdapter(rv: RecyclerView) :
    BaseRvAdapter<MultiItemBean>(rv) {

    /**
     * Each constant is a layout resource id that doubles as a view type, so an item's itemType
     * must be one of these for onLayoutRes to inflate the right layout.
     */
    companion object {
        val ITEM_COUPON = R.layout.item_coupon_detail
        val ITEM_STORE = R.layout.item_home_store
        val ITEM_IMAGE = R.layout.item_image_pre
        val ITEM_TAGS = R.layout.item_coupon_tag
        val ITEM_REVIEWS = R.layout.item_reviews
    }

    init {
        isNeedLoadMore = false
        isShowFooterView = false
    }

    /**
     * Image rows span the full screen width with a height of 0.6 times that width, e.g. a 1080px
     * screen gives 1080x648.
     */
    private val itemImgWidth = ScreenUtils.getScreenWidth()
    private val itemImgHeight = (itemImgWidth * 0.6).toInt()
    /**
     * Looked up lazily because mContext is needed; the shopType values of a store are used as
     * indices into this array.
     */
    private val storeType by lazy {
        mContext.resources.getStringArray(R.array.store_type)
    }
    private val couponBgHeight: Int by lazy(SxCouponDetailAdapterCouponBgHeightClosure2)
    private val headBg: GradientDrawable by lazy(SxCouponDetailAdapterHeadBgClosure2)
    //按背景图1091x413的比例换算出阴影所占的边距
    private var couponBgShadow: Array<Int> = kotlin.run {
        arrayOf(
            ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(12f)) / 1091F * 21).toInt(),
            (couponBgHeight / 413F * 11).toInt(),
            (couponBgHeight / 413F * 30).toInt(),
            (couponBgHeight / 413F * 108).toInt(),
        )
    }

    override fun onLayoutRes(position: Int): Int {
        // The item type is itself a layout id, which is why it can be returned directly as the
        // layout resource.
        return data[position].itemType
    }

    /**
     * Runs once per created holder, so only layout sizes and views that do not change between
     * items are set here.
     */
    override fun onInitViewHolder(holder: BaseViewHolder, viewType: Int) {
        super.onInitViewHolder(holder, viewType)
        if (viewType == ITEM_COUPON) {

            val icdHeadBg = holder.getView<View>(R.id.icd_head_bg)
            //背景底色
            icdHeadBg.layoutParams.height = ScreenUtils.getScreenWidth()//初始为等高的正方形
            icdHeadBg.rotation = 45f//旋转45度，满足斜切图
            icdHeadBg.background = headBg
            (icdHeadBg.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                0, -(ScreenUtils.getScreenWidth() / 2 - SizeUtils.dp2px(12f)), 0, 0
            )
            //优惠券背景
            val icdCoupon = holder.getView<LinearLayout>(R.id.icd_coupon)
            icdCoupon.layoutParams.height = couponBgHeight
            //计算出对应比例下的边距大小
            icdCoupon.setPadding(
                SizeUtils.dp2px(12f) + couponBgShadow[0],
                couponBgShadow[1],
                SizeUtils.dp2px(12f) + couponBgShadow[0],
                couponBgShadow[2]
            )
            // The buy area is optional in the layout; when present it gets the height scaled from
            // the background.
            icdCoupon.findViewById<View>(R.id.icd_buy)?.let {
                it.layoutParams.height = couponBgShadow[3]
            }
        } else if (viewType == ITEM_IMAGE) {

            holder.itemView.layoutParams.width = itemImgWidth
            holder.itemView.layoutParams.height = itemImgHeight
            holder.itemView.setPadding(SizeUtils.dp2px(24f), SizeUtils.dp2px(10f), SizeUtils.dp2px(24f), 0)

            // The play icon is added in code only when the layout lacks it, which keeps it to a
            // single icon per row view; the cast below requires the row root to be a
            // ConstraintLayout.
            if (holder.itemView.findViewById<View?>(R.id.ii_play) == null) {
                holder.itemView.run {
                    this as ConstraintLayout
                    addView(
                        ImageView(mContext).apply {
                            id = R.id.ii_play
                            setImageResource(R.mipmap.ic_play_t)
                            imageTintList = ColorStateList.valueOf(Color.WHITE)
                            layoutParams = ConstraintLayout.LayoutParams(
                                SizeUtils.dp2px(24f),
                                SizeUtils.dp2px(24f)
                            ).apply {
                                // Pins the 24dp icon to the top-right corner of the image with
                                // 12dp insets.
                                rightToRight = R.id.ii_img
                                topToTop = R.id.ii_img
                                setMargins(0, SizeUtils.dp2px(12f), SizeUtils.dp2px(12f), 0)
                            }
                        })
                }
            }
        } else if (viewType == ITEM_REVIEWS) {
            val ir_pics = holder.getView<NineGridImageView<String>>(R.id.ir_pics)
            ir_pics.setAdapter(SxCouponDetailAdapterOnInitViewHolderClosure4())
        }
    }

    /**
     * Rows of other types get no content from this method.
     */
    override fun bindData(holder: BaseViewHolder, position: Int, data: MultiItemBean) {
        val type = data.itemType
        if (type == ITEM_COUPON) {
            fillItemCoupon(holder, position, data.data as CouponDetailBean)
        } else if (type == ITEM_STORE) {
            fillItemStore(holder, position, data.data as CouponDetailBean)
        } else if (type == ITEM_IMAGE) {
            fillImageItem(holder, position, data.data as PhotoInCoupons)
        }
    }

    private fun fillImageItem(holder: BaseViewHolder, position: Int, item: PhotoInCoupons) {
        // photoType 1 shows the video cover with the play icon; any other value shows the photo
        // and hides the icon with INVISIBLE, so the layout keeps its space. A missing URL is
        // passed as an empty string.
        if (item.photoType == 1) {
            //视频
            holder.getView<ImageView>(R.id.ii_img).let {
                it.loadImage(item.videoVo?.coverUrl ?: "", SizeUtils.dp2px(8f))
            }
            holder.getView<View>(R.id.ii_play).visibility = View.VISIBLE
        } else {
            //图片
            holder.getView<ImageView>(R.id.ii_img).let {
                it.loadImage(item.photoVo?.photoUrl ?: "", SizeUtils.dp2px(8f))
            }
            holder.getView<View>(R.id.ii_play).visibility = View.INVISIBLE
        }

    }

    private fun fillItemCoupon(
        holder: BaseViewHolder,
        position: Int,
        item: CouponDetailBean
    ) {
        holder.loadImage(
            R.id.icd_coupon_cover,
            item.photoOss?.photoUrl ?: "",
            SizeUtils.dp2px(8f)
        )
        // A null, empty or literal "null" name is shown as "--".
        holder.setText(
            R.id.icd_store,
            if (item.name.isNullOrEmpty() || item.name == "null") "--" else item.name!!
        )
        holder.setText(R.id.icd_name, "${item.payment}元代${item.pledge}元券")
        holder.setText(
            R.id.icd_valid,
            "${if (item.isWorkday == 1) "周一至周五" else "周一至周日"}可用 | ${if (item.isCommon == 1) "" else "不"}与会员折扣共享"
        )
        // Dashes in the end time are replaced by dots.
        holder.setText(
            R.id.icd_end_date,
            "截止日期：${item.endTime?.replace("-", ".")}"

        )
        holder.getView<TextView>(R.id.icd_amount).let {
            // Null payment prints as 0.0; the first character, the currency sign, is shrunk to
            // 10dp with the rest keeping the view's text size.
            val sp = SpannableString("￥${item.payment ?: 0.00}")
            sp.setSpan(AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            it.text = sp
        }
        holder.getView<TextView>(R.id.icd_buy_text).let {
            // Elvis binds tighter than ==, so a null or zero payment picks the first label and any
            // other amount picks the second.
            it.text = if (item.payment ?: 0.00 == 0.00) "立即领取" else "立即购买"
        }
        // Stock is gross minus sold, with null sold counted as 0 and null gross showing 0; e.g.
        // gross 100 and sold 30 give stock 70 and sold 30.
        holder.setText(
            R.id.icd_count,
            "库存${item.gross?.let { it - (item.soldOut ?: 0) } ?: 0}" +
                    "  已售${item.soldOut ?: 0}"
        )
        // trimIndent removes the shared leading indentation of the template; validState 1 shows
        // validDay as given, any other value embeds it as a day count.
        holder.setText(
            R.id.icd_content,
            """
            使用规则
            ·有效期：
             ${if (item.validState == 1) item.validDay else "领取后${item.validDay}天有效"}（周末、法定节假日通用）
            ·限领取：
             ${item.limitGross}张
            ·使用要求：
             ${if (item.isCommon == 1) "" else "不可"}与专属会员优惠同享

            详细规则
            ·${item.rulesContent.toString()}
        """.trimIndent()
        )
    }

    private fun fillItemStore(
        holder: BaseViewHolder,
        position: Int,
        item: CouponDetailBean
    ) {
        holder.getView<ImageView>(R.id.ihs_cover).let {
            it.loadImage(item.photoOss?.photoUrl ?: "", SizeUtils.dp2px(8f))
        }
        holder.getView<CheckBox>(R.id.ihs_collected).let {
            // The collected box is set checked on every bind, whatever the item holds.
            it.isChecked = true
        }
        holder.setText(
            R.id.ihs_title,
            if (item.name.isNullOrEmpty() || item.name == "null") "--" else item.name!!
        )
        holder.setText(
            R.id.ihs_address,
            if (item.address.isNullOrEmpty() || item.address == "null") "--" else item.address!!
        )
        // A null, empty or literal "null" distance falls back to "0.0" before formatting into the
        // distance string.
        holder.setText(
            R.id.ihs_distance,
            mContext.getString(R.string.distance_u, (if (item.distance.isNullOrEmpty() || item.distance == "null") "0.0" else item.distance).toString())
        )
        val stringBuilder = StringBuilder()
        // Type names are joined with no separator; a shopType value outside the store_type array's
        // range throws.
        item.shopType?.forEach {
            stringBuilder.append(storeType[it])
        }
        holder.setText(R.id.ihs_type, stringBuilder.toString())
        holder.getView<RatingBar>(R.id.ihs_rating).let {
            // The score is halved to fit the rating bar, e.g. "8.0" gives 4 stars; a missing or
            // non-numeric score gives 0.
            it.rating = (item.score?.toFloatOrNull() ?: 0F) / 2
        }
        holder.setText(R.id.ihs_score, "${item.score?.toFloatOrNull() ?: 0F}")
        holder.setText(
            R.id.ihs_score_count,
            " | ${item.scoreNum}条"
        )
        holder.getView<TextView>(R.id.ihs_price)
            .let {
                // The last three characters are the unit suffix: they get a 9dp size, while the
                // number before them is bold and coloured, e.g. in "45.0元/人" only "45.0" is
                // styled.
                it.text = SpannableString("${item.averagePrice ?: 0.0}元/人").apply {
                    setSpan(
                        AbsoluteSizeSpan(9, true),
                        length - 3,
                        length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        length - 3,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        ForegroundColorSpan(Color.parseColor("#FF4747")),
                        0,
                        length - 3,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        holder.getView<View>(R.id.ihs_line).visibility = View.INVISIBLE

        holder.getView<TagView>(R.id.ihs_tags)
            .setTags(
                item.tagName.orEmpty().mapTo(ArrayList()) {
                    TagView.Tag(it)
                },
                "  "
            )
        val rv = holder.getView<RecyclerView>(R.id.ihs_scripts)
        // A new inner adapter is built on every bind from this item and its list view.
        rv.adapter = SxCouponDetailAdapterFillItemStoreClosure4x1(item, rv)
    }

    private fun fillItemTags(holder: BaseViewHolder, position: Int, item: CouponDetailBean) {
        holder.setText(
            R.id.ict_count,
            mContext.getString(R.string.featured_reviews, "155")
        )
        val ictTags = holder.getView<ChipGroup>(R.id.ict_tags)
        if (ictTags.childCount != 6) {
            ictTags.removeAllViews()
            for (i in 0..5) {
                val tag = CheckBox(mContext).apply {
                    layoutParams = ChipGroup.LayoutParams(
                        ChipGroup.LayoutParams.WRAP_CONTENT,
                        SizeUtils.dp2px(30f)
                    )
                    setPadding(SizeUtils.dp2px(10f), 0, SizeUtils.dp2px(10f), 0)
                    setTextColor(mContext.getColor(R.color.textColor))
                    textSize = 12F
                    buttonDrawable = null
                    background =
                        mContext.getDrawable(R.drawable.selector_oval_check_border)
                    text = "剧情精彩(2)"
                }
                ictTags.addView(tag)
            }
        }
    }

    private fun fillItemReviews(holder: BaseViewHolder, position: Int, item: CouponDetailBean) {
        holder.getView<ImageView>(R.id.ir_avatar).let {
            val placeholder = ShapeUtils.getShapeDrawable(
                it.layoutParams.width / 2,
                getPlaceholderColor(),
                it.layoutParams.width,
                it.layoutParams.height
            )
            Glide.with(it.context)
                .load("http://up.enterdesk.com/edpic/84/9d/fb/849dfb1f39ca18356489b1c12e62dbc6.jpg")
                .transition(DrawableTransitionOptions().crossFade(500))
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .placeholder(placeholder)
                .error(placeholder)
                .into(it)
        }
        holder.setText(
            R.id.ir_nick,
            "云朵玫瑰"
        )
        holder.getView<RatingBar>(R.id.ir_rating).let {
            it.rating = 4F
        }
        holder.setText(
            R.id.ir_score,
            "8.0"
        )
        holder.setText(
            R.id.ir_content,
            "这个房间是新开的，有七个，挺宽敞的，装修得很漂亮，每个房间都有不同的主题~"
        )
        holder.getView<NineGridImageView<String>>(R.id.ir_pics).let {
            val urls = ArrayList<String>()
            repeat(position % 9) {
                urls.add("https://mmbiz.qpic.cn/mmbiz_jpg/4SvIedib8MRo453kfVypqn5oHoke257h5DqicNuu9jqOs08U3o6oMtl7SpsHNFnOxJbuOU3QQicjw4C3A1hUtgA1A/640?wx_fmt=jpeg&tp=webp&wxfrom=5&wx_lazy=1&wx_co=1")
            }
            it.setImagesData(urls)
        }
        holder.setText(
            R.id.ir_time_address,
            "38分钟前 北京市"
        )
        holder.setText(
            R.id.ir_comment,
            "55825"
        )
        holder.setText(
            R.id.ir_thumb,
            "56856"
        )
    }

    /**
     * Child clicks are registered once per holder, by type: the buy area and store layout for
     * coupon rows, the store area for store rows.
     */
    override fun setItemChildListener(holder: BaseViewHolder, viewType: Int) {
        super.setItemChildListener(holder, viewType)
        if (viewType == ITEM_COUPON) {
            holder.setOnItemChildClickById(R.id.icd_buy, R.id.icd_store_layout)
        } else if (viewType == ITEM_STORE) {
            holder.setOnItemChildClickById(R.id.ihs_store)
        }
    }
}
