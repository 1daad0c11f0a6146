package com.valbetor.shanxian.im.view.conversation

import android.net.Uri
import com.blankj.utilcode.util.GsonUtils
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMUserInfo
import com.valbetor.shanxian.im.model.ConversationItemExt
import com.valbetor.shanxian.im.model.ConversationType
import com.valbetor.shanxian.im.utils.ChatDateUtils
import com.valbetor.shanxian.im.utils.MsgUtils
import java.util.Date
import kotlin.jvm.internal.Ref

internal class UpdateConversationUsers(
    private val fragment: ConversationMerchantFriendFragment,
    private val conversations: Map<String, EMConversation>,
    private val groupUnreadCount: Ref.IntRef
) : Function1<Map<String, EMUserInfo>, Unit> {

    override fun invoke(user: Map<String, EMUserInfo>) {
        val list = ArrayList<EMUserInfo>()
        // Conversations without a last message are dropped, and the rest are sorted newest first
        // by message time.
        ArrayList(conversations.entries).filter {
            it.value?.lastMessage != null
        }.sortedWith { p1, p2 ->
            p2.value.lastMessage.msgTime.compareTo(p1.value.lastMessage.msgTime)
        }.forEach {
            // Users missing from the lookup get a blank entry, so their conversation is still
            // listed.
            val info = user[it.key] ?: EMUserInfo()
            // System conversation ids take their avatar and name from local resources instead of
            // the lookup.
            ConversationType.values().forEach { type ->
                if(type.id == it.key){
                    info.avatarUrl = Uri.parse("android.resource://${fragment.requireContext().applicationContext.packageName}/${type.icon}").toString()
                    info.nickName = type.text
                }
            }
            val ext = ConversationItemExt(
                MsgUtils.getLastMsgContent(it.value.lastMessage.body),
                it.value.unreadMsgCount.toString(),
                ChatDateUtils.getTimestampString(fragment.requireContext(), Date(it.value?.lastMessage?.msgTime ?: 0L))
            )
            // If serialization throws, the item gets an empty JSON value instead.
            info.ext = try {
                GsonUtils.toJson(ext)
            }catch (e: Exception){
                if(ext is Array<*>) "[]" else "{}"
            }
            list.add(info)
        }
        // The adapter data is replaced wholesale on the UI thread.
        fragment.requireActivity().runOnUiThread {
            fragment.conversationAdapter.data.clear()
            fragment.conversationAdapter.data.addAll(list)
            fragment.conversationAdapter.notifyDataSetChanged()
            if(fragment.conversationAdapter.data.isNullOrEmpty()) fragment.showNoContentView()
            // 更新父会话界面未读消息数量
            fragment.parentFragmentManager.fragments.filterIsInstance<ConversationFragment>()
                .firstOrNull()?.setGroupUnread(groupUnreadCount.element)
        }
    }

}
