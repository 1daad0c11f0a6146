/*
 * Hyphenate value callback that receives a string-keyed map of EMUserInfo on success, or an error
 * code and message.
 */
package com.valbetor.shanxian.im.view.conversation

import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMUserInfo

class ConversationFriendsFragmentUpdateConversationCallback : EMValueCallBack<Map<String, EMUserInfo>> {
    override fun onSuccess(value: Map<String, EMUserInfo>?) {

    }

    override fun onError(error: Int, errorMsg: String?) {

    }
}
