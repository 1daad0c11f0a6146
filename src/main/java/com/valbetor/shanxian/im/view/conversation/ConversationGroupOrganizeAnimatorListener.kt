/*
 * After the animation it listens to ends, fades the group fragment's organize layout from
 * transparent to opaque over 300 ms, then hands cleanup to ClearAnimationListener.
 */
package com.valbetor.shanxian.im.view.conversation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

class ConversationGroupOrganizeAnimatorListener(val fragment: ConversationGroupFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        animation.removeAllListeners()
        val organizeLayout = fragment.viewBinding.fcgOrganizeLayout
        // The fade runs only while the layout is hidden, so an already visible layout is not faded
        // in again.
        if (organizeLayout.visibility != View.VISIBLE) {
            organizeLayout.visibility = View.VISIBLE
            ObjectAnimator.ofFloat(organizeLayout, "alpha", 0f, 1f).apply {
                addListener(ClearAnimationListener(organizeLayout))
                duration = 300L
                start()
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

}
