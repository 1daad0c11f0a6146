/*
 * An image cell that can overlay a play mark: when the flag is set, onDraw paints the image, then
 * a filled circle at the center, then a white right-pointing triangle inside it. showPlayIcon
 * invalidates only when the flag actually changes.
 */
package com.valbetor.shanxian.resource.nineimg

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 九宫格里的图片, 视频封面时在中间画播放图标
 */
class GridImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    private var showPlayIcon = false

    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = Color.parseColor("#66000000")
    }

    private val trianglePaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = Color.WHITE
    }

    private val trianglePath = Path()

    fun showPlayIcon(show: Boolean) {
        if (showPlayIcon != show) {
            showPlayIcon = show
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!showPlayIcon) {
            return
        }
        val cx = width / 2f
        val cy = height / 2f
        // The mark is sized from the shorter side: a 300×240 cell gives radius 40 and a triangle
        // 32 tall, with its tip 19.2 right of center.
        val radius = minOf(width, height) / 6f
        canvas.drawCircle(cx, cy, radius, circlePaint)
        val side = radius * 0.8f
        trianglePath.reset()
        trianglePath.moveTo(cx - side * 0.4f, cy - side / 2)
        trianglePath.lineTo(cx + side * 0.6f, cy)
        trianglePath.lineTo(cx - side * 0.4f, cy + side / 2)
        trianglePath.close()
        canvas.drawPath(trianglePath, trianglePaint)
    }
}
