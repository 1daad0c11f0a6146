/*
 * Builds rectangular GradientDrawables filled with one colour, using either one radius for all
 * corners or four separate ones. The sized overloads delegate to the single-radius builder and add
 * an intrinsic size. The Number overloads convert their values to Int or Float first.
 */
package com.valbetor.core.utils

import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import androidx.annotation.Px

/**
 * 代码生成的纯色形状 (GradientDrawable): 圆角背景, 以及图片加载时的圆角占位图
 */
object ShapeUtils {

    /**
     * 圆角矩形背景
     * @param radius 圆角 px
     */
    fun getShapeDrawable(@Px radius: Int, @ColorInt color: Int): GradientDrawable =
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // Negative radii are clamped to 0.
            cornerRadius = radius.coerceAtLeast(0).toFloat()
            setColor(color)
        }

    /**
     * 圆角占位图: 宽高 > 0 时作为固有尺寸 (布局里 match_parent / wrap_content 的宽高不设)
     * @param radius 圆角 px, 宽度一半即圆形
     */
    fun getShapeDrawable(
        @Px radius: Int,
        @ColorInt bgColor: Int,
        width: Int,
        height: Int
    ): GradientDrawable = getShapeDrawable(radius, bgColor).apply {
        // If either dimension is 0 or less, no intrinsic size is set, and the drawable fills
        // whatever bounds its holder gives it.
        if (width > 0 && height > 0) setSize(width, height)
    }

    /** 同上, 供以 backgroundColor 命名传参的调用 */
    fun getShapeDrawable(
        @Px radius: Number,
        @ColorInt backgroundColor: Int,
        width: Int,
        height: Int
    ): GradientDrawable = getShapeDrawable(radius.toInt(), backgroundColor, width, height)

    /**
     * 四个角各自的圆角 px (左上, 右上, 右下, 左下)
     */
    fun getShapeDrawable(
        topLeft: Number,
        topRight: Number,
        bottomRight: Number,
        bottomLeft: Number,
        @ColorInt color: Int
    ): GradientDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        val tl = topLeft.toFloat()
        val tr = topRight.toFloat()
        val br = bottomRight.toFloat()
        val bl = bottomLeft.toFloat()
        // GradientDrawable takes an x/y radius pair per corner, so each value is repeated to give
        // circular rather than elliptical corners.
        cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
        setColor(color)
    }
}
