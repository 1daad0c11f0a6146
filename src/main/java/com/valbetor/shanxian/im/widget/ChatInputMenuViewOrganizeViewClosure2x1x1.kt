/*
 * Sends a chosen organize entry to onMessageSend as an ORGANIZE extension message that carries the
 * entry's data. Nothing happens when onMessageSend is null.
 */
package com.valbetor.shanxian.im.widget

import com.valbetor.shanxian.model.OrganizeListBean

/**
 * 友情组织菜单交互监听
 */
class ChatInputMenuViewOrganizeViewClosure2x1x1 internal constructor(private val chatInputMenuView: ChatInputMenuView) :
    ChatMenuOrganize.OnActionListener {

    override fun onOrganizeClick(data: OrganizeListBean) {
        chatInputMenuView.onMessageSend?.onExtMessage(ChatMenuExt.Type.ORGANIZE, data)
    }

}
