/*
 * A transparent LinearLayout that draws a thin grey frame around its children. The top edge of the
 * frame is broken by a gap, and a small bitmap icon is drawn in that gap. All sizes are converted
 * from dp once, when the view is constructed. The icon is decoded and scaled lazily on the first
 * draw.
 */
package com.valbetor.shanxian.resource

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class EvaContentView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, styleRes: Int = 0) :
    LinearLayout(context, attributeSet, styleRes) {

    /**
     * Creating this paint also switches the view to a software layer, which happens on the first
     * onDraw.
     */
    private val mPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).also {
            it.color = Color.parseColor("#E4E5E8")
            it.style = Paint.Style.STROKE
            it.strokeWidth = dp2px(1f)
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
    }

    private val mPath = Path()

    private val iconPaint by lazy {
        Paint().also {
            it.color = Color.RED
        }
    }

    /**
     * The added 0.5 would round an Int, but the result stays a Float here, so every size carries
     * an extra half pixel.
     */
    private val startY = dp2px(5f)
    private val spaceWidth = dp2px(4f)
    private val borderWidth = dp2px(1f)
    private val iconWidth = dp2px(13f)
    private val iconHeight = dp2px(10f)

    private val icon: Bitmap by lazy {
        BitmapFactory.decodeResource(context.resources, R.mipmap.ic_lyh).resize(iconWidth, iconHeight)
    }

    init {
        // Setting a background, even a transparent one, lets a ViewGroup run onDraw, which it
        // otherwise skips.
        setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onDraw(canvas: Canvas) {

        mPath.reset()
        // At density 2, the top line runs from 8.5 to 26.5 and resumes at 70. This leaves a gap
        // for the icon, which is drawn from 35 to 61.5.
        mPath.moveTo(spaceWidth, startY)
        mPath.lineTo(iconWidth, startY)
        mPath.moveTo((iconWidth + spaceWidth) * 2, startY)
        mPath.lineTo(measuredWidth - spaceWidth, startY)

        mPath.moveTo(measuredWidth - borderWidth, startY)
        mPath.lineTo(measuredWidth - borderWidth, measuredHeight - borderWidth)

        mPath.moveTo(measuredWidth - spaceWidth - borderWidth, measuredHeight - borderWidth)
        mPath.lineTo(spaceWidth, measuredHeight - borderWidth)

        mPath.moveTo(borderWidth, measuredHeight - borderWidth)
        mPath.lineTo(borderWidth, startY)

        canvas.drawPath(mPath, mPaint)

        canvas.drawBitmap(icon, iconWidth + spaceWidth, 0f, iconPaint)
        // The frame and icon are drawn before the children, so the children paint over them.
        super.onDraw(canvas)
    }

    private fun dp2px(dp: Float): Float {
        return dp * resources.displayMetrics.density + 0.5f
    }

    /**
     * The scale factors are target size divided by current size. For example, a 52x40 bitmap
     * resized to 26.5x20 scales by about 0.51 and 0.5.
     */
    fun Bitmap.resize(w: Float, h: Float): Bitmap {
        val sw = w.div(this.width)
        val sh = h.div(this.height)
        val matrix = Matrix().also {
            it.postScale(sw, sh)
        }
        return Bitmap.createBitmap(this, 0, 0, this.width, this.height, matrix, true)
    }
}
