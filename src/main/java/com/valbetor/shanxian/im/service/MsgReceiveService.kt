package com.valbetor.shanxian.im.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ActivityUtils
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMCmdMessageBody
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.valbetor.shanxian.im.manage.IMManage
import com.valbetor.shanxian.im.model.ChatCmdEvent
import com.valbetor.shanxian.im.view.base.BaseChatFragment
import com.valbetor.shanxian.im.view.chat.ChatActivity
import com.valbetor.shanxian.im.view.conversation.ConversationFragment

/**
 * Registers itself as the IM message listener while alive and refreshes whichever screen is on top
 * when messages arrive.
 */
class MsgReceiveService : Service(), EMMessageListener {

    companion object {
        /**
         * Routing compares the top activity's class name against these strings, so renaming or
         * moving those activities silently stops the refresh.
         */
        private const val C_MAIN = "com.valbetor.shanxian.view.main.MainActivity"
        private const val B_MAIN = "com.valbetor.shanxian.b.view.main.MainActivity"
        private const val CHAT = "com.valbetor.shanxian.im.view.chat.ChatActivity"
    }

    override fun onCreate() {
        super.onCreate()
        Log.e("aiya", "启动接收消息服务")
        // Paired with the removal in onDestroy so the listener doesn't outlive the service.
        IMManage.receiveMessage(this)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        IMManage.removeMessageListener(this)
        super.onDestroy()
    }

    override fun onMessageReceived(messages: MutableList<EMMessage>?) {
        try {
            // Any failure here, from the top-activity lookup to the reflective call, is swallowed
            // by the catch below.
            val activity = ActivityUtils.getTopActivity()
            when (activity.javaClass.name) {
                C_MAIN, B_MAIN -> {
                    if (activity is FragmentActivity && !activity.isFinishing) {
                        // The activity must itself declare a no-arg updateMsgUnreadCount, because
                        // getDeclaredMethod skips inherited methods. If it is missing, the throw
                        // also skips the conversation list update.
                        activity.javaClass.getDeclaredMethod("updateMsgUnreadCount").invoke(activity)
                        // 是否处于会话界面
                        activity.supportFragmentManager.fragments.filterIsInstance<ConversationFragment>()
                            .takeIf { it.isNotEmpty() }
                            ?.get(0)
                            ?.takeIf { it.isLoaded && it.isVisible }
                            ?.let { conversation ->
                                conversation.fragments
                                    ?.filter { it.isLoaded && it.isVisible }
                                    ?.takeIf { it.isNotEmpty() }
                                    ?.get(0)
                                    ?.updateConversation(messages ?: emptyList())
                            }
                    }
                }
                CHAT -> {
                    if (activity !is ChatActivity) return
                    // An empty batch returns here because messages[0] is read below.
                    if (messages.isNullOrEmpty()) return
                    // The chat page sits among the child fragments of the primary navigation
                    // fragment.
                    val fragment = activity.supportFragmentManager.primaryNavigationFragment
                    // only the visible chat page of the same conversation is refreshed
                    val currentChatFragment = fragment
                        ?.childFragmentManager
                        ?.fragments
                        ?.filterIsInstance<BaseChatFragment<*>>()
                        ?.takeIf { it.isNotEmpty() }
                        ?.get(0)
                        ?.takeIf { it.isResumed && it.isVisible }
                        ?.takeIf { it.arguments?.getString("targetId") == messages[0].conversationId() }
                    // The match uses only the first message's conversation id. A batch mixing
                    // conversations is passed whole.
                    currentChatFragment?.updateConversation(messages ?: emptyList())
                    // Messages are marked read only when the matching chat is resumed and visible.
                    if (currentChatFragment != null) IMManage.setMsgRead(messages ?: emptyList())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onMessageChanged(message: EMMessage?, change: Any?) {

    }

    override fun onMessageDelivered(messages: MutableList<EMMessage>?) {

    }

    override fun onMessageRead(messages: MutableList<EMMessage>?) {

    }

    override fun onMessageRecalled(messages: MutableList<EMMessage>?) {

    }

    /**
     * Only delete-group commands act. A message without ext or a non-empty targetId is skipped
     * while the rest of the batch continues.
     */
    override fun onCmdMessageReceived(messages: MutableList<EMMessage>?) {
        messages?.forEach {
            val body = it.body
            if (body is EMCmdMessageBody &&
                body.action() == ChatCmdEvent.CHAT_CMD_DELETE_GROUP.event
            ) {
                val ext = it.ext() ?: return@forEach
                val targetId = ext["targetId"]?.toString()?.ifEmpty { null } ?: return@forEach
                IMManage.deleteConversation(targetId)

            }

        }
    }


}
