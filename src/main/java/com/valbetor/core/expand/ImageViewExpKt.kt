/*
 * Loads images into an ImageView through Glide with shared styling: a 500 ms cross-fade,
 * placeholders drawn in a color picked at random from a fixed palette, and transformations that
 * center-crop and then round corners, crop to a circle or blur. The variants differ only in which
 * placeholder, error drawable, transition and transformation they set. Shape placeholders come
 * from ShapeUtils and are sized by the view's layout params, so they match the final rounded
 * shape.
 */
package com.valbetor.core.expand

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.core.widget.CircleImageView
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * @Describe ImageView 扩展
 */

const val transitionDuration = 500

/**
 * Palette of five colors. placeholderColor indexes it with the range 0..4, so that range must
 * change if entries are added or removed.
 */
val placeHolderColor = arrayOf(
    "#F8B098", "#F67383", "#C16C83", "#355C7D", "#6D5C7C"
)

/**
 * This is a getter, not a stored value, so every read picks a new random color. For example, two
 * reads can give index 1 and then index 3.
 */
val placeholderColor get() = Color.parseColor(placeHolderColor[(0..4).random()])

val placeholderDrawable: Drawable get() =ColorDrawable(placeholderColor)

fun ImageView.loadNoBg(url: String) {
    Glide.with(context).load(url).into(this)
}

/**
 * 跟正常界面一样，加载图片 带占位图，带渐入渐出动画
 */
fun ImageView.load(url: String) {
    // The drawable is read once so that the placeholder and the error drawable show the same
    // color.
    val placeholder = placeholderDrawable
    Glide.with(context).load(url).apply {
        // apply returns the builder itself, so only the transition call in the else branch changes
        // the request. A CircleImageView is loaded without the cross-fade.
        if (this@load is CircleImageView) {
            0 // 不带渐入渐出的动画效果
        } else {
            transition(DrawableTransitionOptions().crossFade(transitionDuration))
        }
    }.placeholder(placeholder).error(placeholder).into(this)
}

fun ImageView.loadNoPlace(url: String) {
    Glide.with(context).load(url).apply {
        // Same CircleImageView rule as load(url), but with no placeholder or error drawable.
        if (this@loadNoPlace is CircleImageView) {
            0 // 不带渐入渐出的动画效果
        } else {
            transition(DrawableTransitionOptions().crossFade(transitionDuration))
        }
    }.into(this)
}

/**
 * 带圆角
 * @param radius 圆角 px
 */
fun ImageView.loadImage(url: String, @Px radius: Int) = load(url, radius)

/**
 * Cropping runs before rounding, so the corners are cut on the final bounds.
 * RoundedCornersTransformation gets a margin of 0.
 */
fun ImageView.load(url: String, @Px radius: Int) {
    //图片变换设置  居中裁剪  +  圆角
    val transformation = MultiTransformation(
        CenterCrop(),
        RoundedCornersTransformation(
            radius, 0,
            RoundedCornersTransformation.CornerType.ALL
        )
    )

    // Reads layoutParams directly, so the view needs layout params before this call. Width and
    // height may be the negative MATCH_PARENT or WRAP_CONTENT constants and are passed on as they
    // are.
    val shapeDrawable = ShapeUtils.getShapeDrawable(
        radius, placeholderColor,
        layoutParams.width,
        layoutParams.height
    )
    Glide.with(context)
        .load(url)
        .apply(RequestOptions.bitmapTransform(transformation))
        .transition(DrawableTransitionOptions().crossFade(transitionDuration))
        .error(shapeDrawable)
        .placeholder(shapeDrawable).into(this)
}

/**
 *  通用形状  加载
 */
fun ImageView.load(
    url: String,
    @Px leftTop: Int,
    @Px rightTop: Int,
    @Px rightBottom: Int,
    @Px leftBottom: Int
) {
    //图片变换设置  居中裁剪  +  圆角
    Glide.with(context)
        .load(url)
        .transition(DrawableTransitionOptions().crossFade(transitionDuration))
        .transform(
            CenterCrop(),
            GranularRoundedCorners(
                leftTop.toFloat(),
                rightTop.toFloat(),
                rightBottom.toFloat(),
                leftBottom.toFloat()
            )
        )
        .into(this)
}

/**
 * 带指定圆角
 */
fun ImageView.load(
    url: String,
    type: RoundedCornersTransformation.CornerType,
    @Px radius: Int
) {
    //图片变换设置  居中裁剪  +  圆角
    val transformation = MultiTransformation(
        CenterCrop(),
        RoundedCornersTransformation(
            radius, 0,
            type
        )
    )
    // Unlike load(url, radius), this sets no placeholder or error drawable. The type argument
    // picks which corners are rounded.
    Glide.with(context)
        .load(url)
        .apply(RequestOptions.bitmapTransform(transformation))
        .transition(DrawableTransitionOptions().crossFade(transitionDuration))
        .into(this)
}

/**
 * 渐入渐出 图片变圆形  带占位图
 */
fun ImageView.load2Circle(url: String) {
    // The radius is half the width, so the placeholder matches the circle that CircleCrop produces
    // when the view is square. Like load(url, radius), this needs layout params.
    val shapeDrawable = ShapeUtils.getShapeDrawable(
        layoutParams.width / 2,
        placeholderColor,
        layoutParams.width,
        layoutParams.height
    )
    Glide.with(context).load(url)
        .transition(DrawableTransitionOptions().crossFade(transitionDuration))
        .apply(RequestOptions.bitmapTransform(CircleCrop()))
        .placeholder(shapeDrawable)
        .error(shapeDrawable)
        .into(this)
}

/**
 * blurRadius defaults to 10 and is passed straight to BlurTransformation.
 */
fun ImageView.blur(url: String, blurRadius: Int = 10) {
    Glide.with(context).load(url)
        .apply(RequestOptions.bitmapTransform(BlurTransformation(blurRadius)))
        .transition(DrawableTransitionOptions().crossFade(transitionDuration))
        .into(this)
}

fun ImageView.blurAndCorner(
    url: String,
    blurRadius: Int = 10,
    type: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL,
    @Px radius: Int
) {
    //图片变换设置  居中裁剪  +  圆角
    val transformation = MultiTransformation(
        CenterCrop(),
        BlurTransformation(blurRadius),
        RoundedCornersTransformation(
            radius, 0,
            type
        )
    )
    // The order is crop, blur, then round, so the corners are cut after blurring and are not
    // smeared by it.
    Glide.with(context).load(url)
        .apply(RequestOptions.bitmapTransform(transformation))
        .transition(DrawableTransitionOptions().crossFade(transitionDuration))
        .into(this)
}

fun ImageView.load(@DrawableRes resId: Int) {
    // Loads a drawable resource with no transition and no placeholder.
    Glide.with(context).load(resId).into(this)
}

/**
 * 直接加载
 */
fun ImageView.loadWithPlace(url: String, placeholder: Int) {
    // The same resource serves as both the placeholder and the error drawable.
    Glide.with(context).load(url)
        .placeholder(placeholder).error(placeholder)
        .into(this)
}
