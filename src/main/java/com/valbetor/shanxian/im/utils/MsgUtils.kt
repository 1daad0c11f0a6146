package com.valbetor.shanxian.im.utils

import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMImageMessageBody
import com.hyphenate.chat.EMLocationMessageBody
import com.hyphenate.chat.EMMessageBody
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.chat.EMVoiceMessageBody
import com.valbetor.shanxian.im.model.ChatExtEvent

object MsgUtils {

    /**
     * Builds the one-line preview of a message. A null body gives an empty string, and unlisted
     * types give the unknown label.
     */
    fun getLastMsgContent(body: EMMessageBody?): String {
        return when (body) {
            null -> ""
            is EMTextMessageBody -> body.message
            is EMImageMessageBody -> "[图片]"
            is EMVoiceMessageBody -> "[语音]"
            is EMLocationMessageBody -> "[位置]"
            is EMCustomMessageBody -> {
                // Custom bodies are told apart only by their event string. MVP votes and
                // violations share one label.
                when (body.event()) {
                    ChatExtEvent.CHAT_EXT_ORGANIZE.event -> "[组局]"
                    ChatExtEvent.CHAT_EXT_VOTE_DM.event -> "[DM评分]"
                    ChatExtEvent.CHAT_EXT_VOTE_MVP.event, ChatExtEvent.CHAT_EXT_VIOLATIONS.event -> "[投票]"
                    ChatExtEvent.CHAT_EXT_LOCATION.event -> "[位置]"
                    ChatExtEvent.CHAT_EXT_CREATE_GROUP.event -> {
                        // A missing msg falls back to the unknown label, while an exception gives
                        // the welcome text.
                        try {
                            (body.params["msg"] as String?) ?: "[未知消息]"
                        } catch (e: Exception) {
                            e.printStackTrace()
                            "欢迎加入群聊"
                        }
                    }
                    // A null, empty or literal "null" msg all show the unknown label.
                    ChatExtEvent.CHAT_EXT_FANS.event -> {
                        try {
                            (body.params["msg"] as String?)
                                .takeUnless { it.isNullOrEmpty() || it == "null" } ?: "[未知消息]"
                        } catch (e: Exception) {
                            e.printStackTrace()
                            "[未知消息]"
                        }
                    }
                    else -> "[未知消息]"
                }
            }
            else -> "[未知消息]"
        }
    }
}
