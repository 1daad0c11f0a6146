/*
 * Loads all conversations through IMManage, then requests every conversation from the server.
 */
package com.valbetor.shanxian.im.view.conversation

import com.valbetor.shanxian.im.manage.IMManage

internal fun ConversationFriendsFragment.loadConversations() {
    IMManage.loadAllConversion()
    IMManage.getAllConversationFromServer()
}
