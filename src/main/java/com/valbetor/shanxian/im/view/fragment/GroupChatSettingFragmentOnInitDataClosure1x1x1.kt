/*
 * Callback that shows the current user's nickname. It looks up curUser in the fetched user-info
 * map and writes the result into the mine-name field on the UI thread.
 */
package com.valbetor.shanxian.im.view.fragment

import com.hyphenate.chat.EMUserInfo

/**
 * 【IM 群聊 - 我的名称展示 Callback】
 *
 * 将我的昵称展示到页面上
 */
internal class GroupChatSettingFragmentOnInitDataClosure1x1x1(private val fragment: GroupChatSettingFragment, private val curUser: String) :
    (Map<String, EMUserInfo>) -> Unit {

    override fun invoke(userInfo: Map<String, EMUserInfo>) {
        fragment.requireActivity().runOnUiThread {
            with(fragment.getViewBinding()) {
                val nickName = userInfo[curUser]?.nickName
                // A missing entry, an empty nickname or the literal text "null" all fall back to
                // 匿名.
                fgsMineName.setText(if (nickName.isNullOrEmpty() || nickName == "null") "匿名" else nickName)
            }
        }
    }
}
