/*
 * Callback run once member info has loaded. On the UI thread it rebuilds the members adapter from
 * the map's values and appends two button placeholders for an owner or admin. It shows the
 * more-members entry when the group has more members than were fetched. On the first load it also
 * fades the root layout in.
 */
package com.valbetor.shanxian.im.view.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.hyphenate.chat.EMGroup
import com.hyphenate.chat.EMUserInfo

/**
 * 【IM 群聊 - 群成员加载完成 Callback】
 */
internal class GroupChatSettingFragmentOnInitDataClosure1x2(private val fragment: GroupChatSettingFragment, private val isOwner: Boolean, private val isAdmin: Boolean, private val groupInfo: EMGroup) :
    (Map<String, EMUserInfo>) -> Unit {

    override fun invoke(userInfo: Map<String, EMUserInfo>) {
        // 切换到主线程刷新列表
        fragment.requireActivity().runOnUiThread {
            // 清空原有成员数据
            fragment.membersAdapter.data.clear()
            // 处理获取到的成员信息
            for (info in userInfo.values) {
                fragment.membersAdapter.data.add(info)
            }
            // 设置操作权限的头像占位: 2 个，添加和删除按钮
            if (isOwner || isAdmin) {
                // Placeholders are marked by userId BTN_ADD and BTN_REMOVE and always come after
                // every real member. Example: 5 members seen by an admin give 7 items.
                fragment.membersAdapter.data.add(EMUserInfo().apply { userId = "BTN_ADD" })
                fragment.membersAdapter.data.add(EMUserInfo().apply { userId = "BTN_REMOVE" })
            }
            // A full refresh is needed because the whole list was cleared and refilled.
            fragment.membersAdapter.notifyDataSetChanged()
            // 成员未全部展示时显示"更多成员"入口(非群主时少算一个)
            if (groupInfo.memberCount - (if (!isOwner) 1 else 0) > userInfo.values.size) {
                // For a non-owner one member is subtracted first. Example: memberCount 10 gives 9,
                // and 8 fetched users show the entry. The entry is only ever made visible here,
                // never hidden again.
                fragment.getViewBinding().fgsMoreMember.visibility = View.VISIBLE
            }
            with(fragment.getViewBinding()) {
                // 渐显根布局
                if (fgsRoot.visibility != View.VISIBLE) {
                    // Only the first load animates. Later calls find the root already visible and
                    // skip the fade.
                    fgsRoot.visibility = View.VISIBLE
                    // The fade runs alpha from 0 to 1 over 300 ms.
                    ObjectAnimator.ofFloat(fgsRoot, "alpha", 0f, 1f).apply {
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {}
                            override fun onAnimationEnd(animation: Animator) {
                                animation.removeAllListeners()
                                fgsRoot.clearAnimation()
                            }
                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                    }.setDuration(300L).start()
                }
            }
        }
    }
}
