/*
 * Draws its drawable as a circle. Each image or size change turns the drawable into a Bitmap.
 * setup then fits a square into the padded area, computes the border and image radii, and builds a
 * BitmapShader whose matrix performs the centerCrop. onDraw only paints two circles from that
 * precomputed state, so any change to size, padding, border width or image must pass through
 * setup.
 */
package com.valbetor.core.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import kotlin.math.min

/**
 * 圆形图片 (头像): 图片按 centerCrop 填进内切圆, 可带描边.
 * 每次换图都取当前那一帧画成位图, 所以不配合渐入渐出 (TransitionDrawable) 的加载动画.
 */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val shaderMatrix = Matrix()
    private val drawableRect = RectF()
    private val borderRect = RectF()

    private var mBitmap: Bitmap? = null
    private var mDrawableRadius = 0f
    private var mBorderRadius = 0f
    @ColorInt
    private var mBorderColor = Color.BLACK
    @Px
    private var mBorderWidth = 0

    // ImageView 的构造里就会回调 setImageDrawable, 那时本类的字段还没初始化
    private var ready = false

    init {
        super.setScaleType(ScaleType.CENTER_CROP)
        borderPaint.color = mBorderColor
        ready = true
        // Picks up a drawable set from XML during ImageView's constructor, which initializeBitmap
        // skipped while ready was still false.
        initializeBitmap()
    }

    fun setBorderColor(@ColorInt color: Int) {
        if (color == mBorderColor) return
        mBorderColor = color
        borderPaint.color = color
        invalidate()
    }

    fun setBorderWidth(@Px width: Int) {
        if (width == mBorderWidth) return
        mBorderWidth = width
        setup()
    }

    override fun onDraw(canvas: Canvas) {
        if (mBitmap == null) return
        canvas.drawCircle(drawableRect.centerX(), drawableRect.centerY(), mDrawableRadius, bitmapPaint)
        if (mBorderWidth > 0) {
            canvas.drawCircle(borderRect.centerX(), borderRect.centerY(), mBorderRadius, borderPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        initializeBitmap()
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(left, top, right, bottom)
        setup()
    }

    override fun setPaddingRelative(start: Int, top: Int, end: Int, bottom: Int) {
        super.setPaddingRelative(start, top, end, bottom)
        setup()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        initializeBitmap()
    }

    override fun setImageResource(@DrawableRes resId: Int) {
        super.setImageResource(resId)
        initializeBitmap()
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        initializeBitmap()
    }

    override fun setColorFilter(cf: ColorFilter?) {
        // During ImageView's own construction, this class's paint field is not yet initialised, so
        // the call goes to ImageView instead.
        if (!ready) return super.setColorFilter(cf)
        if (cf == bitmapPaint.colorFilter) return
        bitmapPaint.colorFilter = cf
        invalidate()
    }

    override fun getColorFilter(): ColorFilter? = if (ready) bitmapPaint.colorFilter else super.getColorFilter()

    private fun initializeBitmap() {
        if (!ready) return
        mBitmap = getBitmapFromDrawable(drawable)
        setup()
    }

    private fun getBitmapFromDrawable(drawable: Drawable?): Bitmap? {
        drawable ?: return null
        // A BitmapDrawable's bitmap is used directly. Other drawables are drawn into a new
        // ARGB_8888 bitmap at their intrinsic size, or the view size when the intrinsic size is 0
        // or less.
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        // A ColorDrawable has no intrinsic size, so a 2×2 bitmap is enough to carry its single
        // colour.
        val w = if (drawable is ColorDrawable) COLOR_DRAWABLE_SIZE
        else drawable.intrinsicWidth.takeIf { it > 0 } ?: width
        val h = if (drawable is ColorDrawable) COLOR_DRAWABLE_SIZE
        else drawable.intrinsicHeight.takeIf { it > 0 } ?: height
        // Returns null when no size is known yet, such as a sizeless drawable before layout;
        // onSizeChanged calls initializeBitmap again later.
        if (w <= 0 || h <= 0) return null
        return try {
            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // The drawable's bounds are restored so drawing into the bitmap does not disturb the
            // bounds ImageView set on it.
            val oldBounds = drawable.copyBounds()
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            drawable.bounds = oldBounds
            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun setup() {
        if (!ready) return
        val bitmap = mBitmap
        // Without a bitmap or a laid-out size, the shader is dropped and no crop is computed.
        if (bitmap == null || width == 0 || height == 0) {
            bitmapPaint.shader = null
            invalidate()
            return
        }
        val availableWidth = width - paddingLeft - paddingRight
        val availableHeight = height - paddingTop - paddingBottom
        // Example: a 100×60 view with 10 px padding on every side gives an 80×40 area, so side is
        // 40, left is 30 and top is 10.
        val side = min(availableWidth, availableHeight).coerceAtLeast(0).toFloat()
        val left = paddingLeft + (availableWidth - side) / 2f
        val top = paddingTop + (availableHeight - side) / 2f
        borderRect.set(left, top, left + side, top + side)

        borderPaint.strokeWidth = mBorderWidth.toFloat()
        // The stroke is centred on its path, so the radius loses half the width to keep the whole
        // border inside the square; with side 40 and width 4 the radius is 18.
        mBorderRadius = ((side - mBorderWidth) / 2f).coerceAtLeast(0f)

        drawableRect.set(borderRect)
        // The image is inset by one pixel less than the border width, so it runs slightly under
        // the stroke's inner edge and no gap shows between them.
        if (mBorderWidth > 0) drawableRect.inset(mBorderWidth - 1f, mBorderWidth - 1f)
        mDrawableRadius = min(drawableRect.width(), drawableRect.height()) / 2f

        // centerCrop
        val scale: Float
        var dx = 0f
        var dy = 0f
        // Compares aspect ratios by cross-multiplying. A wider bitmap is scaled to the target
        // height and centred horizontally. Example: 200×100 in a 40×40 area scales by 0.4, making
        // it 80 wide, and shifts left by 20.
        if (bitmap.width * drawableRect.height() > drawableRect.width() * bitmap.height) {
            scale = drawableRect.height() / bitmap.height
            dx = (drawableRect.width() - bitmap.width * scale) * 0.5f
        } else {
            scale = drawableRect.width() / bitmap.width
            dy = (drawableRect.height() - bitmap.height * scale) * 0.5f
        }
        shaderMatrix.setScale(scale, scale)
        shaderMatrix.postTranslate(
            (dx + 0.5f).toInt() + drawableRect.left,
            (dy + 0.5f).toInt() + drawableRect.top
        )
        bitmapPaint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
            setLocalMatrix(shaderMatrix)
        }
        invalidate()
    }

    private companion object {
        const val COLOR_DRAWABLE_SIZE = 2
    }
}
