/*
 * Edit text that paints a "typed/max" character counter in its bottom-right corner, using the
 * android:maxLength value read at construction. When maxLength is missing or zero, no counter is
 * drawn.
 */
package com.valbetor.shanxian.resource

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * 限制字数的输入框: 字数上限取 android:maxLength, 在右下角显示 "已输入/上限"
 */
class LimitEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val maxCount: Int

    private val countPaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = Color.parseColor("#999999")
        it.textAlign = Paint.Align.RIGHT
    }

    init {
        val array = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.maxLength))
        maxCount = array.getInt(0, 0)
        array.recycle()
        // The counter is 85% of the field's text size; for example, 16 px text gives 13.6 px.
        countPaint.textSize = textSize * 0.85f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (maxCount <= 0) {
            return
        }
        val count = "${text?.length ?: 0}/$maxCount"
        // scrollX and scrollY keep the counter pinned to the visible corner while the content
        // scrolls. Right alignment anchors its end at the right padding edge, and subtracting the
        // descent lifts it above the bottom padding, e.g. "12/100".
        canvas.drawText(
            count,
            (scrollX + width - paddingRight).toFloat(),
            (scrollY + height - paddingBottom) - countPaint.descent(),
            countPaint
        )
    }
}
