/*
 * Listener whose only action is on animation end: it detaches every listener from the animator,
 * itself included, then clears the view's animation.
 */
package com.valbetor.shanxian.b.view.login

import android.animation.Animator
import android.view.View

/**
 * 动画结束后移除监听并清除视图动画
 */
class LoginFragmentClosure2(private val view: View) : Animator.AnimatorListener {

	override fun onAnimationStart(animator: Animator) {
	}

	override fun onAnimationEnd(animator: Animator) {
		animator.removeAllListeners()
		view.clearAnimation()
	}

	override fun onAnimationCancel(animator: Animator) {
	}

	override fun onAnimationRepeat(animator: Animator) {
	}
}
