package com.valbetor.shanxian.b.view.main.message

import com.valbetor.shanxian.im.view.conversation.ConversationFragment

/**
 * 消息
 */
class MessageFragment : ConversationFragment()
