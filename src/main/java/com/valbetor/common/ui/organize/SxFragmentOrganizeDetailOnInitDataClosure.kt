/*
 * Reacts to organize-detail data delivered by the state observer. It stores the data on the detail
 * fragment, asks it to load the following users, and then reveals the root view with a fade-in.
 */
package com.valbetor.common.ui.organize

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.valbetor.common.databinding.ActivityOrganizeDetailBinding
import com.valbetor.core.network.StateObserver
import com.valbetor.shanxian.model.OrganizeDetailBean

/**
 * Observe OrganizeDetail message
 */
class SxFragmentOrganizeDetailOnInitDataClosure internal constructor(private val detail: SxFragmentOrganizeDetail) :
    StateObserver<OrganizeDetailBean>(detail) {
    override fun onDataChanged(data: OrganizeDetailBean?) {
        super.onDataChanged(data)
        // A null payload is replaced with a default bean, so setValue always receives a non-null
        // object.
        detail.setValue(data ?: OrganizeDetailBean())
        detail.getFollowingUser()
        val view: View = (detail.viewBinding as ActivityOrganizeDetailBinding).root
        // The fade runs only on the first reveal. Later updates, when the root is already visible,
        // skip the animation.
        if (view.visibility != View.VISIBLE) {
            view.visibility = View.VISIBLE
            val alphaAnimator: ObjectAnimator = ObjectAnimator.ofFloat(view, "alpha", 0F, 1f)
            alphaAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    // After the 300 ms fade from alpha 0 to 1 ends, listeners are removed so the
                    // animator holds no reference back to this view.
                    animator.removeAllListeners()
                    view.clearAnimation()
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
            alphaAnimator.setDuration(300).start()
        }
    }
}
