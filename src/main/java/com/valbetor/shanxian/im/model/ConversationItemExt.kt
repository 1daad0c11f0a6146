package com.valbetor.shanxian.im.model

/**
 * 会话列表自定义实体用于数据回显
 */
data class ConversationItemExt(
    var lastMessage: String = "",     // 会话简介
    var unreadCount: String = "",    // 未读消息数量
    var time: String = ""       // 会话时间
)
