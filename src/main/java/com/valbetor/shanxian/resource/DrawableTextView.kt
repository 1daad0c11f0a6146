/*
 * A TextView that forces every compound drawable to a fixed width and height. The size is read
 * from XML, where a single square size overrides separate width and height, falling back to 24dp.
 * The overridden setCompoundDrawables applies these bounds on every call. The size setters only
 * store values, and setDrawableResource and clearDrawable route through that override.
 */
package com.valbetor.shanxian.resource

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils

class DrawableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    private var drawableWidth: Int = 0
    private var drawableHeight: Int = 0

    private var drawableSize: Int = 0

    private var drawableResource: Int = 0

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.drawableView)
        drawableSize = array.getDimension(R.styleable.drawableView_iconSize, 0f).toInt()
        // A positive iconSize wins. Otherwise width and height are read separately, each
        // defaulting to 24dp.
        if (drawableSize > 0) {
            drawableHeight = drawableSize
            drawableWidth = drawableSize
        } else {
            drawableWidth = array.getDimension(R.styleable.drawableView_iconWidth, SizeUtils.dp2px(24f).toFloat()).toInt()
            drawableHeight = array.getDimension(R.styleable.drawableView_iconHeight, SizeUtils.dp2px(24f).toFloat()).toInt()
        }
        // Re-applies any drawables already set from XML so they receive the bounds read above.
        val drawables = compoundDrawables
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3])
    }

    /**
     * Each non-null drawable gets bounds of (0, 0, width, height), whatever its intrinsic size.
     */
    override fun setCompoundDrawables(
        left: Drawable?,
        top: Drawable?,
        right: Drawable?,
        bottom: Drawable?
    ) {
        left?.setBounds(0, 0, drawableWidth, drawableHeight)
        top?.setBounds(0, 0, drawableWidth, drawableHeight)
        right?.setBounds(0, 0, drawableWidth, drawableHeight)
        bottom?.setBounds(0, 0, drawableWidth, drawableHeight)
        super.setCompoundDrawables(left, top, right, bottom)
    }

    /**
     * Only stores the size. Drawables already shown keep their bounds until setCompoundDrawables
     * is called again.
     */
    fun setDrawableSize(drawableSize: Int) {
        this.drawableSize = drawableSize
        drawableHeight = drawableSize
        drawableWidth = drawableSize
    }

    fun setDrawableSize(width: Int, height: Int) {
        drawableWidth = width
        drawableHeight = height
        // For unequal sizes, drawableSize keeps its previous value, so getDrawableSize may not
        // match either side.
        if (drawableWidth == drawableHeight) {
            drawableSize = drawableWidth
        }
    }

    fun getDrawableSize(): Int {
        return drawableSize
    }

    /**
     * Showing a drawable clears the other three sides. A resource of 0 clears all sides without
     * changing drawableResource, and a null position stores the resource but changes nothing on
     * screen.
     */
    fun setDrawableResource(res: Int, drawablePosition: DrawablePosition?) {
        if (res == 0) {
            setCompoundDrawables(null, null, null, null)
            return
        }
        drawableResource = res
        val drawable = ContextCompat.getDrawable(context, res)
        when (drawablePosition) {
            DrawablePosition.LEFT -> {
                setCompoundDrawables(drawable, null, null, null)
            }
            DrawablePosition.TOP -> {
                setCompoundDrawables(null, drawable, null, null)
            }
            DrawablePosition.RIGHT -> {
                setCompoundDrawables(null, null, drawable, null)
            }
            DrawablePosition.BOTTOM -> {
                setCompoundDrawables(null, null, null, drawable)
            }
            null -> {
            }
        }

    }

    fun clearDrawable() {
        setCompoundDrawables(null, null, null, null)
    }

    fun getDrawableResource(): Int {
        return drawableResource
    }

    enum class DrawablePosition {
        LEFT,
        TOP,
        RIGHT,
        BOTTOM,
    }

}
