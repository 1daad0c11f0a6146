/*
 * Renders a coupon detail page as a RecyclerView list of five row kinds: coupon summary, wide
 * banner image, store card, review tag chips and single reviews. Each MultiItemBean's itemType is
 * a layout resource id from the companion object, and onLayoutRes returns it unchanged.
 * onInitViewHolder does one-time sizing and adapter wiring per holder, then bindData dispatches to
 * a fill method after casting the bean's payload to the type that row expects. Most image rows
 * share one Glide setup: center crop plus 8dp rounded corners, a 500 ms cross-fade, and a rounded
 * placeholder shape that also serves as the error image.
 */
package com.valbetor.shanxian.b.view.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.chip.ChipGroup
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.core.expand.getPlaceholderColor
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.model.CouponDetailBean
import com.valbetor.shanxian.model.MultiItemBean
import com.valbetor.shanxian.resource.TagView
import com.valbetor.shanxian.resource.nineimg.NineGridImageView
import com.valbetor.shanxian.resource.nineimg.NineGridImageViewAdapter

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * Multi-type adapter whose view types are layout ids, so a row's itemType picks both its layout
 * and its branch in onInitViewHolder and bindData.
 */
class CouponDetailAdapter(rv: RecyclerView) : BaseRvAdapter<MultiItemBean>(rv) {

    // Screen width minus the 24dp side margins, with a 5:3 aspect ratio
    private val itemImgWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(48f)
    /**
     * Worked example: on a 1080 px wide screen at density 3, 48dp is 144 px, so the width is 936
     * and the height is (936 * 0.6).toInt() = 561.
     */
    private val itemImgHeight = (itemImgWidth * 0.6).toInt()

    /**
     * The layout returned here is the same value the when branches below compare against, so an
     * itemType outside the companion constants falls through to the empty else branches.
     */
    override fun onLayoutRes(position: Int): Int {
        return data[position].itemType
    }

    /**
     * Runs once per created holder, not per bind, so work here is not repeated when a holder is
     * recycled.
     */
    override fun onInitViewHolder(holder: BaseViewHolder, viewType: Int) {
        super.onInitViewHolder(holder, viewType)
        when (viewType) {
            ITEM_IMAGE -> {
                val ivImg = holder.getView<ImageView>(R.id.ii_img)
                ivImg.scaleType = ImageView.ScaleType.CENTER_CROP
                ivImg.layoutParams.height = itemImgHeight
                // The cast requires the image's parent to give it margin-capable layout params, or
                // it throws ClassCastException; the margins match the 48dp subtracted from
                // itemImgWidth.
                ivImg.layoutParams.width = itemImgWidth
                (ivImg.layoutParams as ViewGroup.MarginLayoutParams)
                    .setMargins(
                        SizeUtils.dp2px(24f),
                        SizeUtils.dp2px(10f),
                        SizeUtils.dp2px(24f),
                        0
                    )
            }
            ITEM_REVIEWS -> {
                // The grid's adapter is installed once per holder here, so fillItemReviews only
                // has to pass a new list of sources on each bind.
                holder.getView<NineGridImageView<String>>(R.id.ir_pics)
                    .adapter = object : NineGridImageViewAdapter<String>() {
                    // A null imageView skips the whole load through the safe-call run, and a null
                    // source is passed to Glide as an empty string.
                    override fun onDisplayImage(
                        context: Context?,
                        imageView: ImageView?,
                        imgSrc: String?
                    ) {
                        run {
                            imageView?.run {
                                val url = imgSrc ?: ""
                                val cornerRadius: Int = SizeUtils.dp2px(8f)
                                val corners = RoundedCornersTransformation.CornerType.ALL
                                val multi: MultiTransformation<Bitmap> =
                                    MultiTransformation(
                                        CenterCrop(),
                                        RoundedCornersTransformation(cornerRadius, 0, corners)
                                    )
                                // The placeholder shape takes the view's current layoutParams
                                // width and height, so it matches whatever size the grid has given
                                // the cell.
                                val defDrawable = ShapeUtils.getShapeDrawable(
                                    cornerRadius,
                                    getPlaceholderColor(),
                                    layoutParams.width,
                                    layoutParams.height
                                )
                                Glide.with(imageView.context)
                                    .load(url)
                                    .apply(RequestOptions.bitmapTransform(multi))
                                    .transition(DrawableTransitionOptions().crossFade(500))
                                    .error(defDrawable)
                                    .placeholder(defDrawable)
                                    .into(imageView)
                            }
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Each branch casts data.data to the payload type its row expects; a bean whose payload type
     * does not match its itemType throws ClassCastException. The reviews row expects a nested
     * MultiItemBean rather than a CouponDetailBean.
     */
    override fun bindData(holder: BaseViewHolder, position: Int, data: MultiItemBean) {
        when (data.itemType) {
            ITEM_COUPON -> {
                fillItemCoupon(holder, position, data.data as CouponDetailBean)
            }
            ITEM_IMAGE -> {
                val ivImg = holder.getView<ImageView>(R.id.ii_img)
                // Glide applies CenterCrop before RoundedCornersTransformation, so corners are cut
                // on the already cropped bitmap and stay visible at the view's edges.
                val cornerRadius: Int = SizeUtils.dp2px(8f)
                val corners = RoundedCornersTransformation.CornerType.ALL
                val multi: MultiTransformation<Bitmap> =
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCornersTransformation(cornerRadius, 0, corners)
                    )
                // Using one drawable for both placeholder and error means a failed load looks the
                // same as a load still in progress.
                val defDrawable = ShapeUtils.getShapeDrawable(
                    cornerRadius,
                    getPlaceholderColor(),
                    ivImg.layoutParams.width,
                    ivImg.layoutParams.height
                )
                Glide.with(ivImg.context)
                    .load("https://mmbiz.qpic.cn/mmbiz_jpg/4SvIedib8MRo453kfVypqn5oHoke257h5DqicNuu9jqOs08U3o6oMtl7SpsHNFnOxJbuOU3QQicjw4C3A1hUtgA1A/640?wx_fmt=jpeg&tp=webp&wxfrom=5&wx_lazy=1&wx_co=1")
                    .apply(RequestOptions.bitmapTransform(multi))
                    .transition(DrawableTransitionOptions().crossFade(500))
                    .error(defDrawable)
                    .placeholder(defDrawable)
                    .into(ivImg)
            }
            ITEM_STORE -> {
                fillItemStore(holder, position, data.data as CouponDetailBean)
            }
            ITEM_REVIEWS -> {
                fillItemReviews(holder, position, data.data as MultiItemBean)
            }
            ITEM_TAGS -> {
                fillItemTags(holder, position, data.data as CouponDetailBean)
            }
            else -> {}
        }
    }

    /**
     * Sets the coupon row's store name, title, validity line, price, stock counts and rules text.
     */
    private fun fillItemCoupon(holder: BaseViewHolder, position: Int, data: CouponDetailBean) {
        holder.setText(R.id.icd_store, "星海推理馆抵用券")
        holder.setText(R.id.icd_name, "95元代100元券")
        holder.setText(R.id.icd_valid, "周一至周日可用 | 截止日期：2021.07.18")
        val amount = holder.getView<TextView>(R.id.icd_amount)
        // Only index 0 to 1, the leading fullwidth currency sign, is shrunk to 10dp (the true flag
        // makes the size dip), so the digits keep the view's own text size.
        val spannable = SpannableString("\uffe595.00")
        spannable.setSpan(
            AbsoluteSizeSpan(10, true),
            0, 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        amount.text = spannable
        holder.setText(R.id.icd_count, "库存300  已售300")
        // trimIndent strips the shared leading indentation and the first and last blank lines, but
        // keeps the empty line between the two sections.
        holder.setText(
            R.id.icd_content, """
                使用规则
                -有效期：2021.06.24至2021.07.18（周末，法定节假日通用）
                -限领取：1张
                -使用要求：不可与专属会员优惠同享
                
                详细规则
            """.trimIndent()
        )
    }

    /**
     * Binds the store card: rounded cover image, favourite check box, text fields, rating, price
     * span, tags and a nested horizontal list.
     */
    private fun fillItemStore(holder: BaseViewHolder, position: Int, data: CouponDetailBean) {
        val ivImg = holder.getView<ImageView>(R.id.ihs_cover)
        val cornerRadius: Int = SizeUtils.dp2px(8f)
        val corners = RoundedCornersTransformation.CornerType.ALL
        val multi: MultiTransformation<Bitmap> =
            MultiTransformation(
                CenterCrop(),
                RoundedCornersTransformation(cornerRadius, 0, corners)
            )
        val defDrawable = ShapeUtils.getShapeDrawable(
            cornerRadius,
            getPlaceholderColor(),
            ivImg.layoutParams.width,
            ivImg.layoutParams.height
        )
        Glide.with(ivImg.context)
            .load("https://mmbiz.qpic.cn/mmbiz_jpg/4SvIedib8MRo453kfVypqn5oHoke257h5DqicNuu9jqOs08U3o6oMtl7SpsHNFnOxJbuOU3QQicjw4C3A1hUtgA1A/640?wx_fmt=jpeg&tp=webp&wxfrom=5&wx_lazy=1&wx_co=1")
            .apply(RequestOptions.bitmapTransform(multi))
            .transition(DrawableTransitionOptions().crossFade(500))
            .error(defDrawable)
            .placeholder(defDrawable)
            .into(ivImg)

        holder.getView<CheckBox>(R.id.ihs_collected).isChecked = true

        holder.setText(R.id.ihs_title, "剧本狼人杀剧本杀推理社")
        holder.setText(R.id.ihs_address, "朝阳区/日坛国际贸易中心")
        // The distance_u string resource is formatted with "5.5" as its argument.
        val distance = mContext.getString(R.string.distance_u, "5.5")
        holder.setText(R.id.ihs_distance, distance)
        holder.setText(R.id.ihs_type, "密室 圆桌剧本杀")

        holder.getView<RatingBar>(R.id.ihs_rating).rating = 4.5f
        holder.setText(R.id.ihs_score, "8.0")
        holder.setText(R.id.ihs_score_count, " | 288条")

        val price = holder.getView<TextView>(R.id.ihs_price)
        // Worked example: the string is 9 characters, so length - 3 = 6. The first six characters,
        // the amount "188.00", become bold and red, and the last three, the unit suffix, drop to
        // 9dp.
        val priceSpan = SpannableString("188.00元/人")
        priceSpan.setSpan(
            AbsoluteSizeSpan(9, true),
            priceSpan.length - 3, priceSpan.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        priceSpan.setSpan(
            StyleSpan(Typeface.BOLD),
            0, priceSpan.length - 3,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        priceSpan.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF4747")),
            0, priceSpan.length - 3,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        price.text = priceSpan

        // All six tags share one light grey background, passed to setTags together with a
        // two-space string.
        holder.getView<TagView>(R.id.ihs_tags).run {
            val tagBg = Color.parseColor("#EEEEEE")
            val tags = arrayListOf(
                TagView.Tag("有车位", tagBg),
                TagView.Tag("环境好", tagBg),
                TagView.Tag("提供零食", tagBg),
                TagView.Tag("提供热水", tagBg),
                TagView.Tag("舒适", tagBg),
                TagView.Tag("安逸", tagBg)
            )
            setTags(tags, "  ")
        }

        // A new inner adapter is built on every bind, replacing the one set on this RecyclerView
        // by any earlier bind of the same holder.
        holder.getView<RecyclerView>(R.id.ihs_scripts).adapter =
            object : BaseRvAdapter<Any>(
                holder.getView<RecyclerView>(R.id.ihs_scripts)
            ) {
                // These calls sit in init so both settings are in place before the apply block
                // below fills the list.
                init {
                    setShowFooterView(false)
                    setNeedLoadMore(false)
                }

                override fun onLayoutRes(position: Int): Int {
                    return R.layout.item_main_sx_src
                }

                // This holder and data shadow the outer method's parameters; every entry binds the
                // same cover image, whatever its value.
                override fun bindData(holder: BaseViewHolder, position: Int, data: Any) {
                    val ivImg = holder.getView<ImageView>(R.id.item_sx_cover)
                    val cornerRadius: Int = SizeUtils.dp2px(8f)
                    val corners = RoundedCornersTransformation.CornerType.ALL
                    val multi: MultiTransformation<Bitmap> =
                        MultiTransformation(
                            CenterCrop(),
                            RoundedCornersTransformation(cornerRadius, 0, corners)
                        )
                    val defDrawable = ShapeUtils.getShapeDrawable(
                        cornerRadius,
                        getPlaceholderColor(),
                        ivImg.layoutParams.width,
                        ivImg.layoutParams.height
                    )
                    Glide.with(ivImg.context)
                        .load("https://mmbiz.qpic.cn/mmbiz_jpg/4SvIedib8MRo453kfVypqn5oHoke257h5DqicNuu9jqOs08U3o6oMtl7SpsHNFnOxJbuOU3QQicjw4C3A1hUtgA1A/640?wx_fmt=jpeg&tp=webp&wxfrom=5&wx_lazy=1&wx_co=1")
                        .apply(RequestOptions.bitmapTransform(multi))
                        .transition(DrawableTransitionOptions().crossFade(500))
                        .error(defDrawable)
                        .placeholder(defDrawable)
                        .into(ivImg)
                }
            }.apply {
                // The this qualifier is required: a bare data would resolve to the enclosing
                // method's CouponDetailBean parameter, because locals take precedence over the
                // receiver's members. The list gets ten entries, 0 to 9.
                for (i in 0 until 10) this.data.add(i)
            }
    }

    /**
     * Sets the review count text and builds the chip group's six check-box chips.
     */
    private fun fillItemTags(holder: BaseViewHolder, position: Int, data: CouponDetailBean) {
        val count = mContext.getString(R.string.featured_reviews, "155")
        holder.setText(R.id.ict_count, count)

        val tags = holder.getView<ChipGroup>(R.id.ict_tags)
        // A recycled holder that already has six chips returns here, keeping its chips and their
        // checked state. Any other count, for example 0 on first bind, clears the group and builds
        // six new ones.
        if (tags.childCount == 6) return

        tags.removeAllViews()
        for (i in 0 until 6) {
            val item = CheckBox(mContext)
            item.layoutParams = ChipGroup.LayoutParams(
                ChipGroup.LayoutParams.WRAP_CONTENT,
                SizeUtils.dp2px(30f)
            )
            item.setPadding(SizeUtils.dp2px(10f), 0, SizeUtils.dp2px(10f), 0)
            item.setTextColor(mContext.getColor(R.color.textColor))
            item.textSize = 12f
            // Clearing the button drawable hides the check mark, so only the selector background
            // shows the checked state.
            item.buttonDrawable = null
            item.background = mContext.getDrawable(R.drawable.selector_oval_check_border)
            item.text = "剧情精彩(2)"
            tags.addView(item)
        }
    }

    /**
     * Binds one review: circular avatar, nickname, rating, text, a position-dependent image grid
     * and footer counts.
     */
    private fun fillItemReviews(holder: BaseViewHolder, position: Int, data: MultiItemBean) {
        val ivImg = holder.getView<ImageView>(R.id.ir_avatar)
        // The corner radius is half the width, so for a square avatar the placeholder is a circle
        // matching the CircleCrop applied below.
        val defDrawable = ShapeUtils.getShapeDrawable(
            ivImg.layoutParams.width / 2,
            getPlaceholderColor(),
            ivImg.layoutParams.width,
            ivImg.layoutParams.height
        )
        Glide.with(ivImg.context)
            .load("http://up.enterdesk.com/edpic/84/9d/fb/849dfb1f39ca18356489b1c12e62dbc6.jpg")
            .transition(DrawableTransitionOptions().crossFade(500))
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .placeholder(defDrawable)
            .error(defDrawable)
            .into(ivImg)
        holder.setText(R.id.ir_nick, "晚风旅人")

        holder.getView<RatingBar>(R.id.ir_rating).rating = 4f
        holder.setText(R.id.ir_score, "8.0")
        holder.setText(R.id.ir_content, "这个房间是新开的，有七个，挺宽敞的，装修得很漂亮，每个房间都有不同的主题~")

        // The grid gets position % 9 sources, so the count ranges from 0 to 8. For example,
        // position 3 shows three images and position 9 shows none.
        holder.getView<NineGridImageView<String>>(R.id.ir_pics).setImagesData((0 until position % 9).map {
            "https://mmbiz.qpic.cn/mmbiz_jpg/4SvIedib8MRo453kfVypqn5oHoke257h5DqicNuu9jqOs08U3o6oMtl7SpsHNFnOxJbuOU3QQicjw4C3A1hUtgA1A/640?wx_fmt=jpeg&tp=webp&wxfrom=5&wx_lazy=1&wx_co=1"
        })

        holder.setText(R.id.ir_time_address, "38分钟前 北京市")
        holder.setText(R.id.ir_comment, "55825")
        holder.setText(R.id.ir_thumb, "56856")
    }

    /**
     * These constants are layout resource ids used directly as view types, so each must be
     * distinct for the when branches to pick the right row.
     */
    companion object {
        const val ITEM_COUPON = R.layout.item_coupon_detail
        const val ITEM_IMAGE = R.layout.item_image
        const val ITEM_REVIEWS = R.layout.item_reviews
        const val ITEM_STORE = R.layout.item_home_store
        const val ITEM_TAGS = R.layout.item_coupon_tag
    }
}
