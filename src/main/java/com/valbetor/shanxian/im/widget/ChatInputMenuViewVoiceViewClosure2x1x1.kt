/*
 * Passes a finished recording's local path and duration to the menu's send callback; nothing
 * happens when that callback is null.
 */
package com.valbetor.shanxian.im.widget

/**
 * 语音录制完成监听
 *
 */
class ChatInputMenuViewVoiceViewClosure2x1x1(private val view: ChatInputMenuView) :
    ChatMenuVoice.OnChatRecordComplete {
    override fun onComplete(localUrl: String, duration: Int) {
        view.onMessageSend?.onVoiceMessage(localUrl, duration)
    }
}
