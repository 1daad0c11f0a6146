package com.valbetor.shanxian.im.model

/**
 * 群组列表自定义实体用于数据回显
 */
data class GroupConvItemExt(
    var avatarUrl: String = "",      // 头像路径
    var groupName: String = "",      // 群组名称
    var lastMessage: String = "",     // 会话简介
    var unreadCount: String = "",    // 未读消息数量
    var time:String = "",       // 会话时间
    var groupId:String = "",   // 群组id
)
