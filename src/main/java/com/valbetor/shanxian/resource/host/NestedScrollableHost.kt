/*
 * Wraps a single scrollable child inside a ViewPager2 and, while intercepting touches, tells its
 * ancestors whether they may intercept. On down it blocks interception. On each move past the
 * touch slop it compares the two axes and lets the pager take gestures that cross the pager's
 * axis. Along that axis the pager gets them only when the child cannot scroll further that way. If
 * there is no child, no pager ancestor, or a child that cannot scroll either way, interception is
 * left alone.
 */
package com.valbetor.shanxian.resource.host

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * 放在 ViewPager2 里的可滑动控件 (如横向 RecyclerView) 的外层:
 * 子控件能朝手势方向滑动时, 不让外层 ViewPager2 拦截事件
 */
class NestedScrollableHost : FrameLayout {

    private var touchSlop = 0
    private var initialX = 0f
    private var initialY = 0f

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // A finger moving right gives a positive delta, which maps to direction -1; for example,
        // dx = 30 checks canScrollHorizontally(-1).
        val direction = -delta.sign.toInt()
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(direction) ?: false
            else -> child?.canScrollVertically(direction) ?: false
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouchEvent(e)
        // Only the side effect on the parent matters here; the return value is the FrameLayout
        // default.
        return super.onInterceptTouchEvent(e)
    }

    private fun handleInterceptTouchEvent(e: MotionEvent) {
        val orientation = parentViewPager?.orientation ?: return

        // 子控件两个方向都不能滑动时不处理
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
            return
        }

        if (e.action == MotionEvent.ACTION_DOWN) {
            initialX = e.x
            initialY = e.y
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            val dx = e.x - initialX
            val dy = e.y - initialY
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

            // 与 ViewPager2 同向的位移按一半计算, 更容易判定为子控件的滑动
            val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
            val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f

            // With a horizontal pager, dx = 20 and dy = 12 scale to 10 and 12, so the gesture
            // counts as vertical and the parent may intercept it.
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // 手势与 ViewPager2 方向垂直, 交给父控件
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // 手势与 ViewPager2 同向: 子控件能滑则自己处理
                    parent.requestDisallowInterceptTouchEvent(canChildScroll(orientation, if (isVpHorizontal) dx else dy))
                }
            }
        }
    }
}
