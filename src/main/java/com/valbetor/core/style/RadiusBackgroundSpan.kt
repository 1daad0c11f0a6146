/*
 * Draws a run of text on a filled rounded rectangle instead of its normal rendering inside Android
 * spanned text. getSize reports the text width plus mRadius of padding on each side and stores it
 * in mSize. draw then reuses that stored width for the background, so the span must be measured
 * before it is drawn.
 */
package com.valbetor.core.style

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.graphics.RectF
import android.text.style.ReplacementSpan

class RadiusBackgroundSpan (
    private val mColor: Int,//背景颜色
    private val mRadius: Int,//文字背景矩形弧度
    private val textColor:Int = Color.WHITE
) : ReplacementSpan() {
    private var mSize = 0

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: FontMetricsInt?
    ): Int {
        mSize =  (paint.measureText(text, start, end) + mRadius * 2).toInt()
        return mSize
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        paint.color = mColor//设置画笔颜色
        paint.isAntiAlias = true//抗锯齿
        val textRectF =
            RectF(x, (y + paint.ascent()), (x + mSize), (y + paint.descent()))//文字所在矩形
        canvas.drawRoundRect(
            textRectF,
            mRadius.toFloat(),
            mRadius.toFloat(),
            paint
        )//在矩形内画一个圆角矩形代表着文字的背景
        paint.color = textColor
        // Text starts mRadius in from the left edge, so the padding is equal on both sides.
        canvas.drawText(text?:"", start, end, x + mRadius, y.toFloat(), paint)
    }
}
