/*
 * Pairs each group command's event string with the Chinese text shown for it.
 */
package com.valbetor.shanxian.im.model

/**
 * ImMessageType为命令消息
 * ChatCmdEvent 定义了命令消息的具体类型
 */
enum class ChatCmdEvent(val event: String, val text: String) {
    CHAT_CMD_DELETE_GROUP("DELETE_GROUP", "解散群组"),     // 解散群组
    CHAT_CMD_EXIT_GROUP("EXIT_GROUP", "退出群组")           // 退出群组
}
