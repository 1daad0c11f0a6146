/*
 * Abstract base activity for instant-messaging screens. It registers one message listener through
 * IMManage in onInitData and removes it in onDestroy. While the listener is registered, a newly
 * received message refreshes the chat pages of a visible conversation screen.
 */
package com.valbetor.shanxian.im.view

import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMMessage
import com.valbetor.core.base.BaseActivity
import com.valbetor.shanxian.im.manage.IMManage
import com.valbetor.shanxian.im.view.conversation.ConversationFragment

abstract class IMReceiveMsgActivity : BaseActivity() {

    private val msgListener = object : EMMessageListener {
        // On a new message, re-run onResume of the visible chat pages of a visible conversation screen
        override fun onMessageReceived(messages: MutableList<EMMessage>?) {
            // Skipping the refresh while the activity is closing avoids touching fragments that
            // are being torn down.
            if (!isFinishing) {
                supportFragmentManager.fragments.filterIsInstance<ConversationFragment>()
                    .firstOrNull()?.takeIf { it.isVisible }?.fragments?.forEach {
                        if (it.isVisible) {
                            it.onResume()
                        }
                    }
            }
        }

        // The remaining callbacks are empty, so commands, read and delivery receipts, recalls and
        // edits cause no refresh.
        override fun onCmdMessageReceived(messages: MutableList<EMMessage>?) {
        }

        override fun onMessageRead(messages: MutableList<EMMessage>?) {
        }

        override fun onMessageDelivered(messages: MutableList<EMMessage>?) {
        }

        override fun onMessageRecalled(messages: MutableList<EMMessage>?) {
        }

        override fun onMessageChanged(message: EMMessage?, change: Any?) {
        }
    }

    override fun onInitData() {
        super.onInitData()
        IMManage.receiveMessage(msgListener)
    }

    override fun onDestroy() {
        // The listener is an inner object that holds this activity, so removing it lets the
        // activity be released once it is destroyed.
        IMManage.removeMessageListener(msgListener)
        super.onDestroy()
    }
}
