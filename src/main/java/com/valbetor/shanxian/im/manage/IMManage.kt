/*
 * Wraps the Hyphenate EMClient singleton in one stateless object that the app uses for contacts,
 * conversations, messages, user profiles and groups. Each method looks up the needed manager from
 * EMClient.getInstance() at call time, so the SDK must be initialised and signed in before any
 * call. Server work comes in two forms: asynchronous calls that hand results to an EMValueCallBack
 * or a Kotlin lambda, and blocking calls that run on the caller's thread. Many blocking calls
 * catch exceptions and return an empty result or the local copy, or show a toast. The message
 * senders build an EMMessage, pick group or single chat, copy ext pairs in as string attributes,
 * and pass the message to chatManager().sendMessage.
 */
package com.valbetor.shanxian.im.manage

import com.hyphenate.EMMessageListener
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCmdMessageBody
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMCursorResult
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMGroup
import com.hyphenate.chat.EMGroupOptions
import com.hyphenate.chat.EMImageMessageBody
import com.hyphenate.chat.EMLocationMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMMessageBody
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.chat.EMUserInfo
import com.hyphenate.chat.EMVoiceMessageBody
import com.hyphenate.exceptions.HyphenateException
import com.valbetor.core.widget.showToast
import com.valbetor.shanxian.im.model.ChatExtEvent

object IMManage {

    /**
     * 获取好友列表
     */
    fun getFriends(callback: EMValueCallBack<List<String>>) {
        // Asynchronous. The list of contact user names, or an error code, arrives on the callback.
        EMClient.getInstance().contactManager()
            .aysncGetAllContactsFromServer(callback)
    }

    fun getFriendsSync(): List<String>? {
        // Blocks the calling thread while it fetches from the server. Any HyphenateException is
        // not caught here, so callers such as isFriends wrap it.
        return EMClient.getInstance().contactManager()
            .allContactsFromServer
    }

    /**
     * 移除好友，同意后的反向操作
     * @param userName 要操作的userName
     */
    @Throws(HyphenateException::class)
    fun deleteFriend(userName: String) {
        // Failures reach the caller as HyphenateException, as the @Throws annotation declares.
        EMClient.getInstance()
        .contactManager()
        .deleteContact(userName)
    }

    /**
     * 获取好友列表，并请求好友的头像和昵称
     */
    fun fetchFriendsInfo(callback: EMValueCallBack<Map<String, EMUserInfo>>) {
        // Chains two asynchronous requests: first the contact list, then the profiles for those
        // IDs. The single callback receives either the profile map or the error from the first
        // step.
        getFriends(object : EMValueCallBack<List<String>> {
            override fun onSuccess(value: List<String>?) {
                // A null contact list becomes an empty array, so the profile request still runs
                // instead of failing on null.
                EMClient.getInstance().userInfoManager()
                    .fetchUserInfoByUserId(value.orEmpty().toTypedArray(), callback)
            }

            override fun onError(error: Int, errorMsg: String?) {
                // Contact-list errors are passed on unchanged, so the caller handles both steps
                // through one onError.
                callback.onError(error, errorMsg)
            }
        })
    }

    /**
     * 加载所有会话
     */
    fun loadAllConversion() {
        // Loads the locally stored conversations into the chat manager, which
        // getAllConversationFromDao later reads.
        EMClient.getInstance().chatManager().loadAllConversations()
    }

    fun getAllConversationFromDao(): Map<String, EMConversation> {
        return EMClient.getInstance()
            .chatManager()
            .allConversations
    }

    fun getAllConversationFromServer(): Map<String, EMConversation> {
        // Blocking server call. Any exception is logged and turned into an empty map, so callers
        // cannot tell a failure from having no conversations.
        return try {
            EMClient.getInstance()
                .chatManager()
                .fetchConversationsFromServer()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyMap()
        }
    }

    /**
     * 好友列表直接从db中读取
     */
    fun getContacts(): List<String> {
        // Reads contacts from the local store without a network request.
        return EMClient.getInstance()
            .contactManager()
            .contactsFromLocal
    }

    /**
     * 分页加载历史消息
     */
    fun getHistoryMsg(
        toChatUser: String,
        chatType: EMConversation.EMConversationType,
        pageSize: Int,
        startMsgId: String,
        callBack: EMValueCallBack<EMCursorResult<EMMessage>>
    ) {
        EMClient.getInstance().chatManager().asyncFetchHistoryMessage(
            toChatUser,
            chatType,
            pageSize,
            startMsgId,
            callBack
        )
    }

    /**
     * 从db中读取历史消息
     * @param startTime 查询的起始时间
     * @param direction 查询的方向，默认像上查
     * @param pageSize 一页查询多少条
     */
    fun getChatHistoryFormDao(
        userName: String,
        chatType: EMConversation.EMConversationType,
        startTime: Long,
        direction: EMConversation.EMSearchDirection = EMConversation.EMSearchDirection.UP,
        pageSize: Int = 20
    ): List<EMMessage> {
        // The third argument true creates the conversation if it is missing. A user with no
        // history therefore gives an empty search result instead of a null conversation.
        val conversation = EMClient.getInstance()
            .chatManager()
            .getConversation(userName, chatType, true)
        // Returns at most pageSize messages starting at startTime, searching in the given
        // direction. The defaults are UP and 20.
        return conversation.searchMsgFromDB(startTime, pageSize, direction)
    }

    /**
     * 发送文本消息
     * @param chatType 会话类型，0单聊，1群聊
     */
    fun sendTextMessage(targetId: String, msg: String, chatType: Int, ext: Map<String, String>? = null) {
        val message = EMMessage.createTxtSendMessage(msg, targetId)
        // Only the value 1 selects group chat. 0, or any other value such as 2, gives single chat.
        message.chatType = if (chatType == 1) EMMessage.ChatType.GroupChat else EMMessage.ChatType.Chat
        ext?.forEach {
            // Each ext entry becomes a string attribute on the message. Keys in a map are unique,
            // so no attribute is written twice.
            message.setAttribute(it.key, it.value)
        }
        EMClient.getInstance().chatManager().sendMessage(message)
    }

    /**
     * 发送自定义消息
     * @param event 事件名
     * @param bodyMap 自定义消息体
     * @param chatType 会话类型，0单聊，1群聊
     */
    fun sendCustomMessage(targetId: String, event: String, bodyMap: Map<String, String>, chatType: Int, ext: Map<String, String>? = null) {
        // The event name goes on the custom body, and bodyMap becomes its params.
        val body = EMCustomMessageBody(event)
        body.setParams(bodyMap)
        // The int chat type maps to the enum the same way as in sendTextMessage, then sendMessage
        // does the rest.
        sendMessage(targetId, body, if (chatType == 1) EMMessage.ChatType.GroupChat else EMMessage.ChatType.Chat, ext)
    }

    /**
     * 发送消息
     */
    fun sendMessage(targetId: String, msg: EMMessageBody, chatType: EMMessage.ChatType, ext: Map<String, String>? = null): EMMessage {
        // A new message is built from the given body's fields through a type-specific factory.
        // Text uses the message text, voice uses the local file path and length, image uses the
        // local path, and location uses latitude, longitude and address.
        val message =  if (msg is EMTextMessageBody) {
            EMMessage.createTxtSendMessage(msg.message, targetId)
        } else if (msg is EMVoiceMessageBody) {
            EMMessage.createVoiceSendMessage(msg.localUrl, msg.length, targetId)
        } else if (msg is EMImageMessageBody) {
            EMMessage.createImageSendMessage(msg.localUrl, false, targetId)
        } else if (msg is EMLocationMessageBody) {
            EMMessage.createLocationSendMessage(msg.latitude, msg.longitude, msg.address, targetId)
        } else if (msg is EMCustomMessageBody) {
            // Custom bodies are handled by creating a CUSTOM message, attaching the body itself
            // and setting the recipient by hand.
            EMMessage.createSendMessage(EMMessage.Type.CUSTOM)
                .apply {
                    addBody(msg)
                    to = targetId
                }
        } else {
            // Any other body type produces an empty text message to the target.
            EMMessage.createTxtSendMessage("", targetId)
        }
        // The chat type is applied after construction in every branch, so a group message depends
        // on the caller passing GroupChat.
        message.chatType = chatType
        ext?.forEach {
            message.setAttribute(it.key, it.value)
        }
        EMClient.getInstance().chatManager().sendMessage(message)
        // Returns the message that was sent, so the caller can keep its ID or show it locally.
        return message
    }

    /**
     * 添加消息接收监听
     */
    fun receiveMessage(l: EMMessageListener) {
        // A failure to register is logged and swallowed, and the listener then receives nothing.
        try {
            EMClient.getInstance().chatManager().addMessageListener(l)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun removeMessageListener(l: EMMessageListener) {
        // Pass the same instance that was given to receiveMessage so that it is unregistered.
        EMClient.getInstance().chatManager().removeMessageListener(l)
    }

    fun getCurUserId(): String {
        return EMClient.getInstance().currentUser
    }

    /**
     * 获取用户信息，包括头像，昵称等
     * @param callback 回调一个userId:EMUserInfo的map对象
     */
    fun getUsersInfo(userIds: Array<String>, callback: (Map<String, EMUserInfo>) -> Unit) {
        EMClient.getInstance().userInfoManager()
            .fetchUserInfoByUserId(userIds, object : EMValueCallBack<Map<String, EMUserInfo>> {
                override fun onSuccess(value: Map<String, EMUserInfo>?) {
                    // A null result becomes an empty map, so the lambda always receives a non-null
                    // map.
                    callback(value.orEmpty())
                }

                override fun onError(error: Int, errorMsg: String?) {
                }
            })
    }

    fun setVoiceMessageListened(msg: EMMessage) {
        EMClient.getInstance().chatManager().setVoiceMessageListened(msg)
    }

    fun getUnreadMessageCount(): Int {
        // The total unread count across the conversations known to the chat manager.
        return EMClient.getInstance().chatManager().unreadMessageCount
    }

    /**
     * 向本地数据库里插入一条消息
     */
    fun saveMessage(msg: EMMessage) {
        // Writes only to the local database. No message is sent.
        EMClient.getInstance().chatManager().saveMessage(msg)
    }

    fun getConversation(convId: String, conversationType: EMConversation.EMConversationType = EMConversation.EMConversationType.Chat): EMConversation? {
        // Passing true creates the conversation if it is missing. The type defaults to single
        // chat, so group IDs need the group type passed explicitly.
        return EMClient.getInstance().chatManager().getConversation(convId, conversationType, true)
    }

    /**
     * 从数据库中读取群的基本信息
     */
    fun getGroupInfoFromDao(groupId: String): EMGroup {
        // Reads the cached group without a network request.
        return EMClient.getInstance().groupManager().getGroup(groupId)
    }

    /**
     * 从服务器端获取群的基本信息，会同时更新db中的数据
     */
    fun getGroupInfoFromServer(groupId: String): EMGroup {
        // Blocking server fetch. On any failure it logs and falls back to the locally cached
        // group, which may be out of date.
        return try {
            EMClient.getInstance().groupManager()
                .getGroupFromServer(groupId, true)
        } catch (e: Exception) {
            e.printStackTrace()
            EMClient.getInstance().groupManager()
                .getGroup(groupId)
        }
    }

    /**
     * 更新群简介
     * @param des 更新的简介内容
     */
    fun updateGroupDes(groupId: String, des: String) {
        try {
            EMClient.getInstance().groupManager()
                .changeGroupDescription(groupId, des)
        } catch (e: Exception) {
            e.printStackTrace()
            val message = e.message
            // If the exception has no message, or its message is the literal text "null", a
            // generic failure text is shown instead. Other group and blacklist methods here repeat
            // the same rule.
            val msg = if (message.isNullOrEmpty() || message == "null") "操作失败" else message
            showToast(msg)
        }
    }

    /**
     * 通过userId获取用户信息
     * @param callback 请求回调
     */
    fun fetchUserInfo(convId: String, callback: ((Int, String, Any?) -> Unit)? = null) {
        EMClient.getInstance().userInfoManager()
            .fetchUserInfoByUserId(arrayOf(convId), object : EMValueCallBack<Map<String, EMUserInfo>> {
                override fun onSuccess(value: Map<String, EMUserInfo>?) {
                    // Success is reported as code 0 with an empty message and the raw map, which
                    // may be null.
                    callback?.invoke(0, "", value)
                }

                override fun onError(error: Int, errorMsg: String?) {
                    // Errors pass on the SDK code, the message or an empty string, and null data.
                    // Callers tell success from failure by the code.
                    callback?.invoke(error, errorMsg.orEmpty(), null)
                }
            })
    }

    /**
     * 加载所有群
     */
    fun loadAllGroups() {
        // Loads groups from the local database into the group manager, the source for
        // getAllGroups.
        EMClient.getInstance().groupManager().loadAllGroups()
    }

    /**
     * 获取所有群信息，从db中获取
     */
    fun getAllGroups(): List<EMGroup> {
        // Returns the groups held locally, without a network request.
        return EMClient.getInstance().groupManager().allGroups
    }

    /**
     * 获取已加入的群，包括自己是群主，群管理员，群成员
     */
    fun getAllGroupsFromServer(): List<EMGroup> {
        return try {
            // Blocking server call that covers groups where the user is owner, admin or member. On
            // failure it returns an empty list.
            EMClient.getInstance().groupManager().getJoinedGroupsFromServer()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    /**
     * 获取群成员id集合
     * @param groupId 群id
     * @param pageSize 分页size
     * @param cursor 分页时使用到的cursor
     */
    fun fetchGroupMembers(groupId: String, pageSize: Int, cursor: String = ""): EMCursorResult<String> {
        return try {
            // The SDK takes the cursor before pageSize. An empty cursor, the default, asks for the
            // first page, and the returned cursor is passed back to get the next page.
            EMClient.getInstance().groupManager().fetchGroupMembers(groupId, cursor, pageSize)
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure it returns a new EMCursorResult with no data or cursor set.
            EMCursorResult()
        }
    }

    /**
     * 清空聊天记录
     */
    fun clearChat(targetId: String) {
        // The single-argument getConversation does not create a conversation, so the ?. call skips
        // IDs that have none.
        EMClient.getInstance().chatManager().getConversation(targetId)?.clearAllMessages()
    }

    fun clearChatFromCache(targetId: String) {
        // clear() drops the conversation's in-memory messages only, while clearChat calls
        // clearAllMessages instead.
        EMClient.getInstance().chatManager().getConversation(targetId).clear()
    }

    /**
     * 群主解散该群，群成员离开该群
     * @param isOwner 是否是群主
     */
    @Throws(HyphenateException::class)
    fun exitOrDestroyGroup(groupId: String, isOwner: Boolean)  {
        // The owner destroys the group for everyone, and other members only leave it. Both calls
        // block, and their exceptions reach the caller.
        if (isOwner) {
            EMClient.getInstance().groupManager().destroyGroup(groupId)
        } else {
            EMClient.getInstance().groupManager().leaveGroup(groupId)
        }
    }

    /**
     * 群消息屏蔽
     * @param isBlock 是否开启屏蔽
     */
    fun blockGroupMessage(groupId: String, isBlock: Boolean) {
        // true stops group messages from being delivered, and false resumes delivery.
        if (isBlock) {
            EMClient.getInstance().groupManager().blockGroupMessage(groupId)
        } else {
            EMClient.getInstance().groupManager().unblockGroupMessage(groupId)
        }
    }

    /**
     * 修改群名
     */
    fun updateGroupName(groupId: String, groupName: String) {
        try {
            // Blocking rename. Errors become a toast using the rule shown in updateGroupDes.
            EMClient.getInstance().groupManager()
                .changeGroupName(groupId, groupName)
        } catch (e: Exception) {
            e.printStackTrace()
            val message = e.message
            val msg = if (message.isNullOrEmpty() || message == "null") "操作失败" else message
            showToast(msg)
        }
    }

    /**
     * 向群组添加群成员
     */
    fun addUsersToGroup(groupId: String, members: List<String>, isOwner: Boolean, welcomeMsg: String) {
        try {
            // Owners add members directly with the welcome message. Others send an invitation with
            // an empty reason, and welcomeMsg is not used.
            if (isOwner) {
                EMClient.getInstance().groupManager()
                    .addUsersToGroup(groupId, members.toTypedArray(), welcomeMsg)
            } else {
                EMClient.getInstance().groupManager()
                    .inviteUser(groupId, members.toTypedArray(), "")
            }
        } catch (e: Exception) {
            val message = e.message
            val msg = if (message.isNullOrEmpty() || message == "null") "操作失败" else message
            showToast(msg)
        }
    }

    /**
     * 从群组中删除群成员
     */
    fun removeUserFromGroup(groupId: String, members: List<String>) {
        try {
            // Blocking call that takes the list as is, with no conversion to an array.
            EMClient.getInstance().groupManager()
                .removeUsersFromGroup(groupId, members)
        } catch (e: Exception) {
            e.printStackTrace()
            val message = e.message
            val msg = if (message.isNullOrEmpty() || message == "null") "操作失败" else message
            showToast(msg)
        }
    }

    /**
     * 更新消息
     * @param msg 替换的消息体
     */
    fun updateMessage(msg: EMMessage) {
        // Overwrites the stored copy with the message's current state. setMsgRead relies on this
        // to save its changes.
        EMClient.getInstance().chatManager().updateMessage(msg)
    }

    /**
     * 添加/删除黑名单
     * @param isBlack 是否黑名单
     */
    fun addUser2Blacklist(userId: String, isBlack: Boolean) {
        try {
            if (isBlack) {
                EMClient.getInstance().contactManager()
                    .addUserToBlackList(userId, true)
            } else {
                EMClient.getInstance().contactManager()
                    .removeUserFromBlackList(userId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val message = e.message
            val msg = if (message.isNullOrEmpty() || message == "null") "操作失败" else message
            showToast(msg)
        }
    }

    /**
     * 获取黑名单列表
     */
    fun getBlacklist(): MutableList<String>? {
        // Returns the blacklist held by the contact manager, which may be null.
        return EMClient.getInstance().contactManager().blackListUsernames
    }

    /**
     * 通过消息id获取消息实体
     */
    fun getMessageById(msgId: String): EMMessage? {
        // Looks the message up by ID in the chat manager's store. The result is null when the ID
        // is unknown.
        return EMClient.getInstance().chatManager().getMessage(msgId)
    }

    /**
     * 全部已读
     */
    fun hasRead(convId: String) {
        try {
            // Marks the conversation read locally first, so the local unread count drops even if
            // sending the read acknowledgement to the server then throws. Both steps share one
            // catch that only logs.
            getConversation(convId)
                ?.markAllMessagesAsRead()
            EMClient.getInstance()
                .chatManager().ackConversationRead(convId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Marks each message read locally and saves it. No read receipt is sent, and an empty list
     * does nothing.
     */
    fun setMsgRead(msg: List<EMMessage>) {
        msg.forEach {
            EMClient.getInstance().chatManager()
                .also { chatManager ->
                    it.isUnread = false
                    // The flag is cleared on the message object before updateMessage, so the
                    // stored copy records it as read.
                    chatManager.updateMessage(it)
                }
        }
    }

    fun createGroup(groupName: String, desc: String, members: Array<String>, reason: String, option: EMGroupOptions, callback: (Int, EMGroup, String) -> Unit) {
        EMClient.getInstance().groupManager()
            .asyncCreateGroup(groupName, desc, members, reason, option, object : EMValueCallBack<EMGroup> {
                override fun onSuccess(value: EMGroup?) {
                    // Reports code 0, the created group and the requested name. If the SDK returns
                    // a null group, the lambda is not called.
                    value?.let { callback(0, it, groupName) }
                }

                override fun onError(error: Int, errorMsg: String?) {
                    // Errors are shown only as a toast, and the lambda is not called.
                    showToast(if (errorMsg.isNullOrEmpty()) "操作失败" else errorMsg)
                }
            })
    }

    fun sendCmdMessage(action: String, targetId: String, type: Int = 0, ext: Map<String, String>? = null) {
        // A CMD message carries only an action string plus ext attributes. The SDK delivers it
        // through the listener's command-message callback, not as a normal chat message.
        val message = EMMessage.createSendMessage(EMMessage.Type.CMD)
        ext?.forEach {
            message.setAttribute(it.key, it.value)
        }
        // As in the other senders, 1 means group chat and any other value means single chat.
        message.chatType = if (type == 1) EMMessage.ChatType.GroupChat else EMMessage.ChatType.Chat
        val body = EMCmdMessageBody(action)
        message.addBody(body)
        message.to = targetId
        EMClient.getInstance().chatManager().sendMessage(message)
    }

    fun sendTipMessage(tip: String, targetId: String, type: Int = 0, ext: Map<String, String>? = null) {
        val message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM)
        // A tip is sent as a custom body with event CHAT_EXT_TIP and a single param "msg" that
        // holds the text.
        val body = EMCustomMessageBody(ChatExtEvent.CHAT_EXT_TIP.event)
        body.setParams(mapOf("msg" to tip))
        message.addBody(body)
        message.to = targetId
        message.chatType = if (type == 1) EMMessage.ChatType.GroupChat else EMMessage.ChatType.Chat
        ext?.forEach {
            message.setAttribute(it.key, it.value)
        }
        EMClient.getInstance().chatManager().sendMessage(message)
    }

    fun deleteConversation(targetId: String, deleteMsg: Boolean = true) {
        // When deleteMsg is true the stored messages are deleted as well. When it is false they
        // are kept.
        EMClient.getInstance().chatManager()
            .deleteConversation(targetId, deleteMsg)
    }

    fun isFriends(userId: String): Boolean {
        return try {
            // Fetches the full contact list from the server on every call, blocking the thread.
            // Any exception gives false, so a network error looks the same as "not a friend".
            getFriendsSync().orEmpty().any { it == userId }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
