package com.valbetor.shanxian.im.view.conversation

/**
 * 消息页: 商家端的会话列表 ("对话"、"群聊"), 见 ConversationMerchantFragment;
 * 子列表通过 setGroupUnread 更新群聊未读数; 收到消息时由 MsgReceiveService 刷新可见的列表
 */
open class ConversationFragment : ConversationMerchantFragment()
