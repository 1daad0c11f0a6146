/*
 * Callback for a group's member list. It tags each member by role and places them in the
 * fragment's adapter: the owner at the front, admins at index 1, and everyone else at the end. It
 * then redraws on the UI thread, where an empty list shows the no-content text and a non-empty one
 * reveals the submit button with a 300 ms fade.
 */
package com.valbetor.shanxian.im.view.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.hyphenate.chat.EMGroup
import com.hyphenate.chat.EMUserInfo

/**
 * Describe: 获取群组内的用户的回调
 *
 */
internal class GroupChangeMemberFragmentGetGroupMembersClosure1x1(
    private val fragment: GroupChangeMemberFragment,
    private val group: EMGroup
): Function1<Map<String, EMUserInfo>, Unit> {
    override fun invoke(map: Map<String, EMUserInfo>) {
        map.forEach { (_, entity) ->
            if(entity.userId == group.owner) {
                entity.ext = "OWNER"
                // Inserting at 0 means the owner moves ahead of any entries already added,
                // whatever the map's iteration order.
                fragment.mAdapter.data.add(0, entity)
            } else if(group.adminList.any { it == entity.userId }) {
                entity.ext = "ADMIN"
                // With an empty list, minOf gives 0, so an admin seen before the owner goes first
                // until the owner is inserted in front of it.
                fragment.mAdapter.data.add(minOf(1, fragment.mAdapter.data.size), entity)
            } else {
                fragment.mAdapter.data.add(entity)
            }
        }
        // Only the view work moves to the UI thread; the adapter data was changed on the calling
        // thread.
        fragment.requireActivity().runOnUiThread {
            updateMembersView(fragment)
        }
    }

    /**
     * 刷新成员的view
     */
    private fun updateMembersView(fragment: GroupChangeMemberFragment) {
        fragment.mAdapter.notifyDataSetChanged()

        if(fragment.mAdapter.data.isEmpty()) {
            fragment.showNoContentView("您还没有好友哦~")
        } else {
            val btnBinding = fragment.getViewBinding().fcmSubmit

            // The fade runs only when the button is not yet visible, so repeated refreshes skip
            // it.
            if(btnBinding.visibility != View.VISIBLE) {
                btnBinding.visibility = View.VISIBLE

                //动画显示提交按钮
                val animator = ObjectAnimator.ofFloat(btnBinding, "alpha", 0.0F, 1.0F)
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) { }

                    override fun onAnimationEnd(animator: Animator) {
                        animator.removeAllListeners()
                        btnBinding.clearAnimation()
                    }

                    override fun onAnimationCancel(animator: Animator) { }

                    override fun onAnimationRepeat(animator: Animator) { }
                })
                animator.duration = 300
                animator.start()
            }
        }
    }
}
