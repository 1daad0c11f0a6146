/*
 * Pairs each extension-message event string with the Chinese label shown for it; event and text
 * are fixed per constant.
 */
package com.valbetor.shanxian.im.model

/**
 * ImMessageType为扩展消息
 * ChatExtEvent 定义了扩展消息的具体类型
 */
enum class ChatExtEvent(val event: String, val text: String) {
    CHAT_EXT_ORGANIZE_NOTIFY("flash_team_default", "组局通知"),    // 组局通知
    CHAT_EXT_CREATE_GROUP("flash_group_create_default", "创建群聊"),        // 创建群聊
    CHAT_EXT_FANS("flash_fans_default", "粉丝消息"),        // 粉丝消息
    CHAT_EXT_ORGANIZE("flash_team_message", "组局消息"),    // 组局消息
    CHAT_EXT_LOCATION("flash_map_message", "位置消息"),        // 位置消息
    CHAT_EXT_VOTE_MVP("flash_mvp_message", "MVP消息"),        // MVP消息
    CHAT_EXT_VOTE_DM("flash_dm_message", "DM消息"),           // DM消息
    CHAT_EXT_VIOLATIONS("flash_late_absent_message", "迟到跳车消息"),       // 迟到跳车消息
    CHAT_EXT_TIP("flash_tip_message", "提示消息"),           // 提示消息
    /**
     * As the last constant it has no trailing comma, so appending another entry needs a comma
     * added here.
     */
    CHAT_EXT_VOTE("flash_vote_message", "投票消息")
}
