package com.valbetor.shanxian.im.view.conversation

import android.net.Uri
import com.blankj.utilcode.util.GsonUtils
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMUserInfo
import com.valbetor.shanxian.im.R
import com.valbetor.shanxian.im.manage.IMManage
import com.valbetor.shanxian.im.model.ConversationItemExt
import com.valbetor.shanxian.im.model.ConversationType
import com.valbetor.shanxian.im.utils.ChatDateUtils
import com.valbetor.shanxian.im.utils.MsgUtils
import java.util.Date
import kotlin.jvm.internal.Ref

internal fun ConversationFriendsFragment.updateConversation(groupUnreadCount: Ref.IntRef) {
    val conversions: Map<String, EMConversation> = IMManage.getAllConversationFromDao()
    val conversionMap: MutableMap<String, EMConversation> = mutableMapOf()
    for (mutableEntry in conversions) {
        if (mutableEntry.value.isGroup) {
            groupUnreadCount.element += mutableEntry.value.unreadMsgCount
        }
        if (mutableEntry.value.type == EMConversation.EMConversationType.Chat) {
            conversionMap[mutableEntry.key] = mutableEntry.value
        }
    }
    if (conversionMap.isNotEmpty()) {
        IMManage.getUsersInfo(conversionMap.keys.toTypedArray()) { userInfoMap ->
            conversationAdapter.data.clear()
            // First item is the header; its ext receives the avatar list collected below
            conversationAdapter.data.add(EMUserInfo())
            val onlineAvatarList = mutableListOf<String>()
            val pairList = ArrayList(conversionMap.entries.filter { it.value.lastMessage != null })
            pairList.sortWith(
                Comparator { o1, o2 ->
                    o2.value.lastMessage.msgTime.compareTo(o1.value.lastMessage.msgTime)
                }
            )
            val sortedList = mutableListOf<MutableMap.MutableEntry<String, EMConversation>>()
            pairList.forEach { mutableEntry ->
                val isShoppingId = if (mutableEntry.key.startsWith("s")) {
                    val id = mutableEntry.key.substring(startIndex = 1, endIndex = mutableEntry.key.length)
                    if (id.isNotEmpty()) {
                        id.matches(Regex("-?\\d+(\\.\\d+)?"))
                    } else {
                        false
                    }
                } else {
                    false
                }

                if (isShoppingId) {
                    if (onlineAvatarList.size < 5 && mutableEntry.value.unreadMsgCount > 0) {
                        onlineAvatarList.add(
                            userInfoMap[mutableEntry.key]?.avatarUrl ?: ""
                        )
                    }
                } else {
                    sortedList.add(mutableEntry)
                }
            }
            sortedList.forEach { mutableEntry ->
                val info = userInfoMap[mutableEntry.key] ?: EMUserInfo()

                when (mutableEntry.key) {
                    ConversationType.MSG_EXT_INTERACTION.id -> {
                        requireActivity().runOnUiThread {
                            fcfInteractionBadge.setBadgeNumber(mutableEntry.value.unreadMsgCount)
                        }
                        return@forEach
                    }
                    ConversationType.MSG_EXT_ORGANIZE.id -> {
                        requireActivity().runOnUiThread {
                            fcfOrganizeNotifyBadge.setBadgeNumber(mutableEntry.value.unreadMsgCount)
                        }
                        return@forEach
                    }
                }
                for (type in ConversationType.values()) {
                    if (type.id == mutableEntry.key) {
                        info.avatarUrl = Uri.parse("android.resource://${requireContext().applicationContext.packageName}/${type.icon}").toString()
                        info.nickName = type.text
                    }
                }
                val content = MsgUtils.getLastMsgContent(
                    mutableEntry.value.lastMessage.body
                )
                val ext = ConversationItemExt(
                    lastMessage = content,
                    unreadCount = mutableEntry.value.unreadMsgCount.toString(),
                    time = ChatDateUtils.getTimestampString(
                        requireContext(),
                        Date(mutableEntry.value.lastMessage?.msgTime ?: 0L)
                    )
                )
                info.ext = try {
                    GsonUtils.toJson(ext)
                } catch (e: Exception) {
                    "{}"
                }

                conversationAdapter.data.add(info)
            }

            (conversationAdapter.data[0] as EMUserInfo).ext = try {
                GsonUtils.toJson(onlineAvatarList)
            } catch (e: Exception) {
                "{}"
            }
            requireActivity().runOnUiThread {
                conversationAdapter.notifyDataSetChanged()
                viewBinding.fcfChatCount.text = getString(R.string.msg_friends_chat, conversationAdapter.data.size)
                val groupFragment = parentFragmentManager.fragments.filterIsInstance<ConversationFragment>().firstOrNull()
                groupFragment?.setGroupUnread(groupUnreadCount.element)
            }
        }
    }
}
