/*
 * Single-line text view that turns a list of tags into one spannable string. Each tag's text is
 * covered by a ReplacementSpan that draws a rounded background with horizontal padding. Separators
 * between tags stay plain text, and tags with empty text are dropped before separators are placed.
 */
package com.valbetor.shanxian.resource

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ReplacementSpan
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView

/**
 * 标签控件: 单行显示一组圆角背景的标签, 标签之间用分隔符隔开
 */
class TagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * 标签: 文字 + 背景色
     */
    data class Tag(val text: String, @ColorInt val bgColor: Int = DEFAULT_BG_COLOR)

    /**
     * dp2px adds 0.5 without truncating, so at density 3, 6 dp gives 18.5 and 2 dp gives 6.5.
     */
    private val tagPaddingH = dp2px(6f)
    private val tagRadius = dp2px(2f)

    init {
        setSingleLine()
    }

    fun setTags(tags: Array<Tag>, separator: String) {
        setTags(tags.asList(), separator)
    }

    fun setTags(tags: List<Tag>, separator: String) {
        val builder = SpannableStringBuilder()
        // Filtering happens before indexing, so a dropped tag adds no separator. Example: tags A,
        // "" and B with separator " | " give "A | B".
        tags.filter { it.text.isNotEmpty() }.forEachIndexed { index, tag ->
            if (index > 0) {
                builder.append(separator)
            }
            val start = builder.length
            builder.append(tag.text)
            // The span covers only the tag text, never the separator.
            builder.setSpan(TagSpan(tag.bgColor), start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        text = builder
    }

    private fun dp2px(dp: Float): Float {
        return dp * resources.displayMetrics.density + 0.5f
    }

    /**
     * 绘制圆角背景的标签
     */
    private inner class TagSpan(private val bgColor: Int) : ReplacementSpan() {

        override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            // The width reported to layout is the text width plus padding on both sides, truncated
            // to Int. fm is left untouched, so line height follows the font.
            return (paint.measureText(text, start, end) + tagPaddingH * 2).toInt()
        }

        override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            // The Paint is shared with the TextView, so the text color is saved and restored
            // around the background fill.
            val textColor = paint.color
            val textWidth = paint.measureText(text, start, end)
            // The background fills the full line height from top to bottom, and the text starts
            // tagPaddingH right of x on baseline y.
            val rect = RectF(x, top.toFloat(), x + textWidth + tagPaddingH * 2, bottom.toFloat())
            paint.color = bgColor
            canvas.drawRoundRect(rect, tagRadius, tagRadius, paint)
            paint.color = textColor
            canvas.drawText(text, start, end, x + tagPaddingH, y.toFloat(), paint)
        }
    }

    companion object {
        // 默认标签背景色
        val DEFAULT_BG_COLOR = Color.parseColor("#F5F5F5")
    }
}
