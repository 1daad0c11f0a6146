/*
 * Click action for the exit confirmation dialog. It first disables and dims the view, then on the
 * IO dispatcher sends the group notices and leaves or destroys the group. Finally it finishes the
 * activity on the UI thread. The view's tag picks the path: true sends a removal tip, waits a
 * second, sends a delete-group command and destroys the group. Any other tag sends a tip naming
 * the current user and just exits.
 */
package com.valbetor.shanxian.im.view.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.valbetor.core.view.SXDialog
import com.valbetor.shanxian.im.manage.IMManage
import com.valbetor.shanxian.im.model.ChatCmdEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 【IM 群聊 - 退出群组 ClickAction】
 */
internal class GroupChatSettingFragmentOnClickClosure4(private val view: View, private val fragment: GroupChatSettingFragment) :
    (SXDialog, View) -> Unit {

    override fun invoke(dialog: SXDialog, v: View) {
        // The view is made unclickable before launching, so repeat taps cannot start a second exit
        // while the first is running.
        view.isClickable = false
        view.isEnabled = false
        view.isFocusable = false
        view.alpha = 0.6f // 设置视图透明度 60
        fragment.lifecycleScope.launch(context = Dispatchers.IO) {
            // 【IM 群聊 - 发送群聊退出/解散消息】
            if (view.tag == true) {
                // 发送 "您已被移除群聊" 的提醒系统消息
                IMManage.sendTipMessage("您已被移除群聊", fragment.groupId, 1)
                // 线程休眠 1 秒
                Thread.sleep(1000)
                // 发送 "删除群聊" 指令消息
                IMManage.sendCmdMessage(ChatCmdEvent.CHAT_CMD_DELETE_GROUP.event, fragment.groupId, 1, mapOf("targetId" to fragment.groupId))
            } else {
                // 发送 " xxx 退出群聊 " 的提醒系统消息
                val content = fragment.getViewBinding().fgsMineName.text.toString() + " 退出群聊"
                // The tip text is built from the nickname shown on screen, so a displayed name X
                // sends "X 退出群聊".
                IMManage.sendTipMessage(content, fragment.groupId, 1)
            }
            // The second argument is the same tag check, so a true tag destroys the group and
            // anything else only leaves it.
            IMManage.exitOrDestroyGroup(fragment.groupId, view.tag == true)
        }.invokeOnCompletion {
            fragment.requireActivity().runOnUiThread {
                fragment.requireActivity().finish()
            }
        }
    }
}
