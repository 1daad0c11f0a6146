/*
 * Shows a countdown as value and unit pieces: each value gets size and color spans, and each unit
 * is drawn smaller by TopSpan. The text comes from the time string, which is set by a target
 * timestamp, by explicit day, hour and minute values, or by XML. The unit string comes from XML.
 * Both strings are split on "_" and paired by index. Every setter rebuilds the whole spanned text
 * through setContent.
 */
package com.valbetor.shanxian.resource

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ReplacementSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class DMSTextView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, styleRes: Int = 0) :
    AppCompatTextView(context, attributeSet, styleRes) {


    private val valueColor: Int
    private val valueSize: Int

    private val unitColor: Int
    private val unitSize: Int

    /**
     * Each "_" closes a value group, so this format yields the groups "00" and "00:00".
     */
    private var time = "00_00:00_"//固定格式 day_hour:minute_
    /**
     * Unit groups are paired with the time groups in order: "day" follows the first group and
     * "min" follows the second.
     */
    private var unit = "day_min"//默认单位

    init {
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.DMSTextView)
        valueColor =
            array.getColor(R.styleable.DMSTextView_dms_value_color, context.getColor(R.color.textColor))
        // The fallback of 14 is a raw pixel size, not dp.
        valueSize = array.getDimensionPixelSize(R.styleable.DMSTextView_dms_value_size, 14)

        unitColor =
            array.getColor(R.styleable.DMSTextView_dms_unit_color, context.resources.getColor(R.color.textColor))
        unitSize = array.getDimensionPixelSize(R.styleable.DMSTextView_dms_unit_size, 14)

        time = array.getString(R.styleable.DMSTextView_dms_time) ?: "00_00:00_"
        unit = array.getString(R.styleable.DMSTextView_dms_unit) ?: "day_min"

        setContent()
    }

    /**
     * Counts down from now to the given epoch-millisecond stamp. A stamp that is now or in the
     * past shows all zeros.
     */
    fun setText(stamp: Long) {
        val countTime = stamp - System.currentTimeMillis()
        if (countTime <= 0) {
            time = "00_00:00_"
            setContent()
            return
        }
        // Seconds are dropped. For example, 90,061,000 ms gives day 1, hour 1, min 1, which
        // formats as "01_01:01_".
        val day = countTime / (24 * 60 * 60 * 1000)
        val hour = (countTime % (24 * 60 * 60 * 1000) / 1000 / 60 / 60)
        val min = (countTime % (60 * 60 * 1000) / 1000 / 60)
        time = "${formatZero(day.toInt())}_${formatZero(hour.toInt())}:${formatZero(min.toInt())}_"
        setContent()
    }

    fun setTime(day: Int, hour: Int, min: Int) {
        time = "${formatZero(day)}_${formatZero(hour)}:${formatZero(min)}_"
        setContent()
    }

    /**
     * Pads only values below 10. A day count of 100 or more stays three digits wide.
     */
    private fun formatZero(value: Int): String {
        return if (value < 10) {
            "0$value"
        } else {
            value.toString()
        }
    }

    /**
     * With the default strings, "01_01:01_" splits into ["01", "01:01"] and "day_min" into ["day",
     * "min"], giving "01day01:01min".
     */
    private fun setContent() {
        val times = time.split("_").filter { it.isNotEmpty() }
        val units = unit.split("_").filter { it.isNotEmpty() }

        if (times.isEmpty()) {
            return
        }

        val spannableString = SpannableStringBuilder()
        // Accumulates every appended piece so that its length is the current end offset of the
        // builder, which is where the next span starts.
        var selectStartIndex = ""
        times.forEachIndexed { index, s ->
            spannableString.append(s)
            spannableString.setSpan(
                AbsoluteSizeSpan(valueSize),
                selectStartIndex.length,
                selectStartIndex.length + s.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(valueColor),
                selectStartIndex.length,
                selectStartIndex.length + s.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            selectStartIndex += s
            // Time groups beyond the number of units get no unit. Extra units are ignored.
            if (index < units.size) {
                val u = units[index]
                spannableString.append(u)
                spannableString.setSpan(
                    TopSpan(unitSize.toFloat(), unitColor),
                    selectStartIndex.length,
                    selectStartIndex.length + u.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                selectStartIndex += u
            }
        }
        text = spannableString
    }

    /**
     * Draws a unit with its own size and color in place of the inherited paint. Its width is
     * measured with that same paint, so layout matches drawing.
     */
    private class TopSpan(private val fontSizePx: Float, private val color: Int) : ReplacementSpan() {
        override fun getSize(
            paint: Paint,
            text: CharSequence,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?
        ): Int {
            val subSequence = text.subSequence(start, end)
            var textPaint = getCustomTextPaint(paint)
            return textPaint.measureText(subSequence.toString()).toInt()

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
            val subSequence = text.subSequence(start, end)
            var textPaint = getCustomTextPaint(paint)
            val fm: Paint.FontMetricsInt = textPaint.fontMetricsInt
            // The baseline simplifies to top + bottom - y - ascent - descent. With top 0, bottom
            // 40, y 30, ascent -10 and descent 3, it lands at 17 instead of 30, so the smaller
            // unit sits raised above the value baseline.
            canvas.drawText(
                subSequence.toString(),
                x,
                (y - (y + y + fm.descent + fm.ascent - (bottom + top))).toFloat(),
                textPaint
            )
        }

        /**
         * Copies the incoming paint so the size and color changes do not leak to the rest of the
         * text.
         */
        private fun getCustomTextPaint(srcPaint: Paint): TextPaint {
            return TextPaint(srcPaint).also {
                it.textSize = fontSizePx
                it.color = color
            }
        }

    }
}
