/*
 * Draws an unread-count pill over another view by putting that view, in its old slot in the
 * parent, inside a private FrameLayout subclass. The container holds the target first and the
 * badge view second, and both fill it. The setters store values, converted from dp when asked, and
 * invalidate; onDraw reads them to place the pill inside the top-right corner. bindTarget calls
 * setBadgeNumber again after rebinding, so a number set before binding still takes effect.
 */
package com.valbetor.shanxian.resource.badge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 角标控件: bindTarget 时用一个 FrameLayout 替换目标控件在父布局中的位置,
 * 目标控件和角标都放进这个容器, 角标画在容器右上角
 */
class BadgeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs), Badge {

    /**
     * Kept even while the badge is hidden, so bindTarget can reapply it after moving the view.
     */
    private var badgeNumber = 0
    private var badgeText = ""

    private var strokeColor = Color.TRANSPARENT
    private var strokeWidth = 0f
    private var badgePadding = dp2px(5f)
    private var offsetX = dp2px(1f)
    private var offsetY = dp2px(1f)

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = Color.parseColor("#FF4747")
    }

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.style = Paint.Style.STROKE
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = Color.WHITE
        it.textSize = dp2px(11f)
        it.textAlign = Paint.Align.CENTER
    }

    private val badgeRect = RectF()

    override fun setBadgeNumber(badgeNumber: Int): Badge {
        this.badgeNumber = badgeNumber
        // For example, 5 gives "5", 150 gives "99+", and 0 or any negative number gives empty
        // text, which onDraw skips, and GONE.
        badgeText = when {
            badgeNumber <= 0 -> ""
            badgeNumber > 99 -> "99+"
            else -> badgeNumber.toString()
        }
        visibility = if (badgeNumber > 0) VISIBLE else GONE
        invalidate()
        return this
    }

    override fun bindTarget(targetView: View): Badge {
        (parent as? ViewGroup)?.removeView(this)
        val targetParent = targetView.parent
        if (targetParent is BadgeContainer) {
            // 已绑定过角标: 替换原来的角标
            targetParent.removeViews(1, targetParent.childCount - 1)
            targetParent.addView(this, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        } else if (targetParent is ViewGroup) {
            // The index and layout params are read before removal, so the container takes the
            // target's exact slot and sizing rules.
            val index = targetParent.indexOfChild(targetView)
            val params = targetView.layoutParams
            targetParent.removeView(targetView)
            val container = BadgeContainer(context)
            if (targetParent is RelativeLayout || targetParent is ConstraintLayout) {
                // 按 id 排布的父布局: 容器沿用目标控件的 id, 其它控件的约束不变
                container.id = targetView.id
            }
            targetParent.addView(container, index, params)
            container.addView(targetView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            container.addView(this, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        setBadgeNumber(badgeNumber)
        return this
    }

    override fun stroke(color: Int, width: Float, isDpValue: Boolean): Badge {
        strokeColor = color
        strokeWidth = if (isDpValue) dp2px(width) else width
        invalidate()
        return this
    }

    override fun setBadgePadding(padding: Float, isDpValue: Boolean): Badge {
        badgePadding = if (isDpValue) dp2px(padding) else padding
        invalidate()
        return this
    }

    override fun setGravityOffset(offsetX: Float, offsetY: Float, isDpValue: Boolean): Badge {
        this.offsetX = if (isDpValue) dp2px(offsetX) else offsetX
        this.offsetY = if (isDpValue) dp2px(offsetY) else offsetY
        invalidate()
        return this
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 不占尺寸, 由容器按目标控件的大小撑满
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (badgeText.isEmpty()) {
            return
        }
        val fm = textPaint.fontMetrics
        val textHeight = fm.descent - fm.ascent
        // 一位数时画圆, 多位数时画两端为半圆的圆角矩形
        val height = textHeight + badgePadding
        // With text height 15 and padding 10 the height is 25; "99+" measuring 30 wide gives width
        // max(25, 50) = 50, with semicircle ends of radius 12.5.
        val width = maxOf(height, textPaint.measureText(badgeText) + badgePadding * 2)
        // Positive offsets move the pill inward from the top-right corner of the measured area.
        val right = measuredWidth - offsetX
        val top = offsetY
        badgeRect.set(right - width, top, right, top + height)
        val radius = height / 2
        canvas.drawRoundRect(badgeRect, radius, radius, bgPaint)
        // The stroke is drawn after the fill so it sits on top; a width of zero or less skips it.
        if (strokeWidth > 0) {
            strokePaint.color = strokeColor
            strokePaint.strokeWidth = strokeWidth
            canvas.drawRoundRect(badgeRect, radius, radius, strokePaint)
        }
        // Moving the baseline by half of ascent plus descent centers the glyphs vertically in the
        // pill.
        val baseline = badgeRect.centerY() - (fm.descent + fm.ascent) / 2
        canvas.drawText(badgeText, badgeRect.centerX(), baseline, textPaint)
    }

    private fun dp2px(dp: Float): Float {
        // Scales by display density, so 5dp at density 2 gives 10.5.
        return dp * resources.displayMetrics.density + 0.5f
    }

    /**
     * 放目标控件和角标的容器
     */
    private class BadgeContainer(context: Context) : FrameLayout(context)
}
