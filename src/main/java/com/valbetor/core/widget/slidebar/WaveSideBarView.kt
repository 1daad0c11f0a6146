/*
 * Draws a vertical column of index letters along the right edge. While a finger is held on that
 * column, it also draws a translucent bump and a filled circle showing the letter under the
 * finger. Layout comes from itemHeight and lettersTop, which onDraw, drawWave and onTouchAt all
 * recompute from the current size and letter count, so drawn rows and hit-tested rows agree.
 * onTouchEvent sets touching and resets choose, onTouchAt maps the finger's y to a row and calls
 * the listener when the row changes, and invalidate makes onDraw show the new state.
 */
package com.valbetor.core.widget.slidebar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import kotlin.math.min

/**
 * 字母索引侧边栏: 字母竖排在右侧, 按住滑动时选中的字母以水波状鼓包加圆形气泡放大显示在左边,
 * 选中字母变化时回调 [OnTouchLetterChangeListener].
 * 只有按在右侧字母栏上的触摸才接管, 其余区域的触摸交给下面的列表.
 */
class WaveSideBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** 选中的字母变化 */
    fun interface OnTouchLetterChangeListener {
        fun onLetterChange(letter: String)
    }

    private var listener: OnTouchLetterChangeListener? = null
    /**
     * A copy of the defaults, so setLetters can clear and refill it without touching
     * DEFAULT_LETTERS.
     */
    private val letters = ArrayList(DEFAULT_LETTERS)
    /**
     * Index of the selected letter, -1 when none; onDraw highlights it only while touching is
     * true.
     */
    private var choose = -1
    /**
     * Raw y of the last touch; drawWave clamps it to the letter column before using it.
     */
    private var touchY = 0f
    private var touching = false

    /**
     * These sizes are converted to pixels once, at construction, with the display metrics of that
     * moment.
     */
    private val textSize = sp(12f)
    private val barWidth = dp(24f)
    private val waveRadius = dp(20f)
    private val ballRadius = dp(24f)

    private val letterPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = this@WaveSideBarView.textSize
    }
    private val wavePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = WAVE_COLOR
    }
    private val ballTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = sp(24f)
        color = Color.WHITE
        isFakeBoldText = true
    }
    private val wavePath = Path()

    fun setOnTouchLetterChangeListener(listener: OnTouchLetterChangeListener?) {
        this.listener = listener
    }

    /** 替换索引字母 (默认 A-Z 和 #) */
    fun setLetters(letters: List<String>) {
        this.letters.clear()
        this.letters.addAll(letters)
        // The old index may be past the end of the new list, so the selection is dropped.
        choose = -1
        requestLayout()
        invalidate()
    }

    /** 每个字母占的高度: 按字号给行高, 放不下时平分可用高度 */
    private fun itemHeight(): Float {
        if (letters.isEmpty()) return 0f
        val available = (height - paddingTop - paddingBottom).toFloat()
        // Example: 12sp at density 3 is 36px, so rows want 57.6px; 27 letters in 1200px of usable
        // height get min(57.6, 44.4) = 44.4px each. A view shorter than its padding gives a
        // negative value here.
        return min(textSize * 1.6f, available / letters.size)
    }

    private fun lettersTop(): Float {
        val available = (height - paddingTop - paddingBottom).toFloat()
        // Centers the block of rows inside the padding; when rows are squeezed to fit, the block
        // fills the whole height and top equals paddingTop.
        return paddingTop + (available - itemHeight() * letters.size) / 2f
    }

    /**
     * Center of the bar strip, which is barWidth wide and sits against the right padding.
     */
    private fun barCenterX(): Float = width - paddingRight - barWidth / 2f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (letters.isEmpty()) return
        val itemHeight = itemHeight()
        val top = lettersTop()
        val centerX = barCenterX()
        val fm = letterPaint.fontMetrics
        // fm.top is negative, so this puts the middle of the font's top-to-bottom box at the
        // middle of the row.
        val baselineOffset = (itemHeight - fm.bottom - fm.top) / 2f
        letters.forEachIndexed { i, letter ->
            letterPaint.color = if (i == choose && touching) WAVE_COLOR else TEXT_COLOR
            letterPaint.isFakeBoldText = i == choose && touching
            canvas.drawText(letter, centerX, top + itemHeight * i + baselineOffset, letterPaint)
        }
        // The bubble is drawn after the letters so it lies over them.
        if (touching && choose in letters.indices) drawWave(canvas)
    }

    private fun drawWave(canvas: Canvas) {
        val barLeft = width - paddingRight - barWidth
        // Clamped so the bubble stays beside the column when the finger moves above or below it.
        val y = touchY.coerceIn(lettersTop(), lettersTop() + itemHeight() * letters.size)
        // 字母栏左边缘上的水波鼓包
        val waveTop = y - waveRadius * 2
        val waveBottom = y + waveRadius * 2
        // The bump is four waveRadius tall and reaches waveRadius left of barLeft at height y. The
        // two curves meet there with a vertical tangent, and close() joins the ends along barLeft.
        wavePath.reset()
        wavePath.moveTo(barLeft, waveTop)
        wavePath.cubicTo(barLeft, y - waveRadius, barLeft - waveRadius, y - waveRadius, barLeft - waveRadius, y)
        wavePath.cubicTo(barLeft - waveRadius, y + waveRadius, barLeft, y + waveRadius, barLeft, waveBottom)
        wavePath.close()
        // One paint fills the bump at about a quarter opacity and then the circle at full opacity,
        // so alpha is set before each draw.
        wavePaint.alpha = 0x40
        canvas.drawPath(wavePath, wavePaint)
        // 鼓包左边的气泡和放大的字母
        val ballX = barLeft - waveRadius - ballRadius * 1.5f
        wavePaint.alpha = 0xFF
        canvas.drawCircle(ballX, y, ballRadius, wavePaint)
        val fm = ballTextPaint.fontMetrics
        // Subtracting the midpoint of ascent and descent centers the glyphs vertically on y.
        canvas.drawText(letters[choose], ballX, y - (fm.ascent + fm.descent) / 2f, ballTextPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Only a press inside the barWidth strip at the right is taken. Returning false
                // lets the press go to the views below, and this view then gets no further events
                // of that gesture.
                if (letters.isEmpty() || event.x < width - paddingRight - barWidth) return false
                touching = true
                // Reset so the first onTouchAt reports the letter even when it equals the previous
                // selection.
                choose = -1
                // Keeps a scrolling parent from taking over once the finger moves vertically.
                parent?.requestDisallowInterceptTouchEvent(true)
                onTouchAt(event.y)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (!touching) return false
                onTouchAt(event.y)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!touching) return false
                touching = false
                parent?.requestDisallowInterceptTouchEvent(false)
                // Only a real lift counts as a click; a cancel just clears the highlight.
                if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
                invalidate()
                return true
            }
        }
        // Other actions, such as extra pointers, are consumed only during a bar drag.
        return touching
    }

    override fun performClick(): Boolean = super.performClick()

    private fun onTouchAt(y: Float) {
        touchY = y
        val itemHeight = itemHeight()
        if (itemHeight > 0f) {
            // Example: with top 100 and 50px rows, y 230 gives 2.6, truncated to row 2. y 60 gives
            // -0.8, which toInt makes 0, and anything past the end is held at the last row.
            val index = ((y - lettersTop()) / itemHeight).toInt().coerceIn(0, letters.lastIndex)
            // The listener fires only when the row changes, not on every move.
            if (index != choose) {
                choose = index
                listener?.onLetterChange(letters[index])
            }
        }
        // Redraws even when the row is unchanged, because the bubble follows touchY.
        invalidate()
    }

    private fun dp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    private fun sp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)

    private companion object {
        // A to Z followed by "#", 27 entries.
        val DEFAULT_LETTERS = ('A'..'Z').map { it.toString() } + "#"
        val TEXT_COLOR = Color.parseColor("#666666")
        val WAVE_COLOR = Color.parseColor("#FA6589")
    }
}
