/*
 * Swipe-to-refresh container that, while its child is at the top, takes over a gesture as soon as
 * it moves downward from the touch-down point.
 */
package com.valbetor.shanxian.player.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class VideoSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    def: Int = 0
) : SwipeRefreshLayout(context, attributeSet) {

    private var startX = 0f
    private var startY = 0f
    private var mIsDrag = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The base class still sees every event, so its own gesture tracking stays current, but
        // its result is ignored.
        super.onInterceptTouchEvent(ev)
        if (!canChildScrollUp()) {  // 判断是否处于最顶部
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    startY = ev.y
                    startX = ev.x
                    mIsDrag = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val distanceY = ev.y - startY
                    Log.e("test", "distanceY" + distanceY)
                    // Any positive distance counts: a touch-down at y=100 followed by a move to
                    // y=101 gives 1 and starts intercepting.
                    if (distanceY > 0) {
                        mIsDrag = true
                    }
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    mIsDrag = false
                }

            }
            return mIsDrag
        }
        // While the child can still scroll up, the child keeps the whole gesture.
        return false
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        val b = super.onTouchEvent(ev)
        Log.e("test", "onTouchEvent" + b)
        return b
    }

}
