/*
 * Lists first-level conversation entries, each pairing an id string with a display title and a
 * drawable icon resource.
 */
package com.valbetor.shanxian.im.model

import com.valbetor.shanxian.im.R

/**
 * 会话列表一级页面支持类型
 */
enum class ConversationType(val id: String, val text: String,val icon:Int = R.mipmap.ic_no_avatar) {
    MSG_EXT_ORGANIZE("flash_team", "组局", R.mipmap.ic_mzn),    // 组局
    MSG_EXT_INTERACTION("flash_interactive_news", "闪现互动消息", R.mipmap.ic_mhd),  // 互动消息
    MSG_EXT_NOTIFICATION("flash_notification", "闪现通知", R.mipmap.ic_msn),     // 闪现通知
    MSG_EXT_SECRETARY("flash_secretary", "闪现小秘书", R.mipmap.ic_mss),        // 闪现小秘书
    MSG_EXT_FANS("flash_fans", "闪现粉丝", R.mipmap.ic_mfs),                 // 粉丝
    /**
     * The three match entries here pass no icon, so each takes the default no-avatar image.
     */
    MSG_EXT_CHATME("flash_chat_me", "想和我聊"),             // 匹配: 想和我聊
    MSG_EXT_NEARBY("flash_nearby", "附近的人"),              // 匹配: 附近的人
    MSG_EXT_DATING("flash_dating", "约玩"),                  // 匹配: 约玩
    /**
     * The trailing comma lets a new entry follow without editing this line.
     */
    MSG_EXT_SERVICE("flash_service", "闪现客服", R.mipmap.ic_kfs),     // 客服
}
