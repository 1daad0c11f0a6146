/*
 * Declares the one hook chat fragments must implement: refreshing their conversation from a list
 * of EMMessage.
 */
package com.valbetor.shanxian.im.view.base

import androidx.viewbinding.ViewBinding
import com.hyphenate.chat.EMMessage
import com.valbetor.core.base.LazyFragment

abstract class BaseChatFragment <T : ViewBinding>: LazyFragment<T>() {

    abstract fun updateConversation(msg: List<EMMessage>)
}
