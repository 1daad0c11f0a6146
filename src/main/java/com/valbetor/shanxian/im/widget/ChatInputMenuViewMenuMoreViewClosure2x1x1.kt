/*
 * Handles clicks from the extension menu. ORGANIZE opens the organize view inside the input menu,
 * and every other type is passed to onMessageSend. When onMessageSend is null, those other clicks
 * do nothing.
 */
package com.valbetor.shanxian.im.widget

/**
 * 更多菜单点击监听
 */
class ChatInputMenuViewMenuMoreViewClosure2x1x1 internal constructor(private val chatInputMenuView: ChatInputMenuView) :
    ChatMenuExt.OnExtItemClick {

    override fun onItemClick(type: ChatMenuExt.Type) {
        //友情组织
        if (type == ChatMenuExt.Type.ORGANIZE) {
            chatInputMenuView.showOrganizeView()
        } else {
            //其他菜单点击事件直接回调
            chatInputMenuView.onMessageSend?.onExtMessage(type)
        }
    }

}
