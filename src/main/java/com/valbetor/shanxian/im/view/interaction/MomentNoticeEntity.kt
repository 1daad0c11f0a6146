package com.valbetor.shanxian.im.view.interaction

import com.valbetor.shanxian.model.MsgInteractionBean

/**
 * 互动消息列表的条目: 动态的点赞、@、评论
 */
typealias MomentNoticeEntity = MsgInteractionBean
