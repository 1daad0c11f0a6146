/*
 * Adds View helpers for debounced clicks, enabled state with dimming, shape fill color, alpha fade
 * in and out, animated width and height, and picking direct children by type. The fades animate
 * the view's alpha for 300 ms and invoke an optional callback when they end. The size animations
 * animate a ViewWrapper around the view and return the running animator.
 */
package com.valbetor.core.expand

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import com.valbetor.core.utils.ViewWrapper

/**
 * setOnClickListener的扩展方法 默认延迟时间500ms
 */
infix fun View.setOnSafeClickListener(content: (v: View) -> Unit) {
    // Each call keeps its own lastClickTime, and it starts at 0, so the first click always passes.
    var lastClickTime = 0L
    this.setOnClickListener {
        val timeInterval = System.currentTimeMillis() - lastClickTime
        // The time is updated even for ignored clicks, so steady tapping stays blocked: taps at 0,
        // 400 and 800 ms run only the first, since each later gap is 400 ms.
        lastClickTime = System.currentTimeMillis()
        if (timeInterval < 500) return@setOnClickListener
        content(it)
    }
}

/**
 * 设置View的可用性
 * false时 alpha=0.6f
 */
infix fun View.enabled(value: Boolean) {
    this.isClickable = value
    this.isEnabled = value
    this.isFocusable = value
    this.alpha = if (value) 1f else 0.6f
}

/**
 * True only when all three flags are set, as enabled(true) sets them.
 */
fun View.canEnable(): Boolean = this.isClickable && this.isEnabled && this.isFocusable

/**
 * 设置bg_shape background view Shape的Solid Color
 */
fun View.setShapeColor(@ColorInt solidColor: Int) {
    (background as GradientDrawable).setColor(solidColor)
}

/**
 * View先转为可见 并添加淡入动画
 */
fun View.visibleWithAnimation(end: (animator: Animator) -> Unit = {}) {
    // An already visible view gets no animation, and end is never called.
    if (visibility == View.VISIBLE) return
    visibility = View.VISIBLE
    val animator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {

        }

        override fun onAnimationEnd(animator: Animator) {
            end.invoke(animator)
            animator.removeAllListeners()
            this@visibleWithAnimation.clearAnimation()

        }

        override fun onAnimationCancel(animator: Animator) {

        }

        override fun onAnimationRepeat(animator: Animator) {

        }
    })
    animator.setDuration(300).start()
}

/**
 * View先设置alpha 再隐藏防止闪烁 并添加淡出动画
 */
fun View.hiddenWithAnimation(visible: Int = View.INVISIBLE, end: (animator: Animator) -> Unit = {}) {
    // A GONE or INVISIBLE view returns here without calling end.
    if (visibility != View.VISIBLE) return
    val animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {

        }

        override fun onAnimationEnd(animator: Animator) {
            end(animator)
            animator.removeAllListeners()
            this@hiddenWithAnimation.clearAnimation()
            // The target visibility is set only after the fade, so the view stays shown while its
            // alpha drops to 0.
            this@hiddenWithAnimation.visibility = visible

        }

        override fun onAnimationCancel(animator: Animator) {

        }

        override fun onAnimationRepeat(animator: Animator) {

        }
    })
    animator.setDuration(300).start()
}

/**
 * 动画View width
 * duration 默认300ms
 */
fun View.changeWidth(value: Int, duration: Long = 300): ObjectAnimator {
    // With one value, the animation runs from the wrapper's current width to the given one.
    // Returning the animator lets callers cancel it or add listeners.
    val animator = ObjectAnimator.ofInt(ViewWrapper(this), "width", value).setDuration(duration)
    animator.start()
    return animator
}

/**
 * 动画View height
 * duration 默认300ms
 */
fun View.changeHeight(value: Int, duration: Long = 300): ObjectAnimator {
    val animator = ObjectAnimator.ofInt(ViewWrapper(this), "height", value).setDuration(duration)
    animator.start()
    return animator
}

/**
 * 用于获取特定类型的子View
 */
inline fun <reified T : View> ViewGroup.findViews(): List<T> {
    val viewList = ArrayList<T>()
    // Only direct children are checked, in index order, and an empty list is returned when none
    // match.
    repeat(childCount) {
        val itView = getChildAt(it)
        if (itView is T) {
            viewList.add(itView)
        }
    }
    return viewList
}
