/*
 * Builds an emoji panel when invoked with no arguments. The panel fills its parent and is linked
 * to the input field of the given ChatInputMenuView.
 */
package com.valbetor.shanxian.im.widget

import android.content.Context
import android.view.ViewGroup

/**
 * 表情面板构建
 */
internal class ChatInputMenuViewEmojiViewClosure2(
    private val context: Context,
    private val chatInputMenuView: ChatInputMenuView
) : () -> EmojiView {

    override fun invoke(): EmojiView {
        return EmojiView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // This reads viewBinding from the owning view, so the binding must be initialised
            // before invoke is called.
            setEditView(chatInputMenuView.viewBinding.fcInput)
        }
    }

}
