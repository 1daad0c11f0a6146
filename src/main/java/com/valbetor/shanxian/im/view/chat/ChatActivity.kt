/*
 * Launches ChatActivity with a navigation graph, an optional start fragment and an optional
 * argument bundle, all packed as intent extras under fixed keys. startChat builds the chat
 * arguments and routes through startUp into the chat navigation graph, starting at the message
 * chat fragment.
 */
package com.valbetor.shanxian.im.view.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.valbetor.core.view.NavActivity
import com.valbetor.shanxian.im.R

class ChatActivity : NavActivity() {

    companion object{
        fun startUp(
            context: Context,
            nav: Int,
            fragmentId: Int = 0,
            data: Bundle? = null,
        ) {
            val intent = Intent()
            intent.setClass(context, ChatActivity::class.java)
            intent.putExtra("NAV_KEY", nav)
            // DATA is added only when a bundle is given, so the receiver must treat it as
            // optional.
            if (data != null) {
                intent.putExtra("DATA", data)
            }
            // Zero means no explicit start fragment, so the extra is left out.
            if (fragmentId != 0) {
                intent.putExtra("FRAGMENT_ID", fragmentId)
            }
            context.startActivity(intent)
        }

        fun startChat(
            context: Context,
            targetId: String,
            targetAvatar: String,
            targetNick: String,
            chatType: String = "CHAT",
        ) {
            // chatType is "CHAT" unless the caller passes another value.
            val data = bundleOf(
                "targetId" to targetId,
                "targetAvatar" to targetAvatar,
                "targetNick" to targetNick,
                "chatType" to chatType
            )
            startUp(context, R.navigation.nav_chat_fragment, R.id.fragment_msg_chat, data)
        }
    }
}
