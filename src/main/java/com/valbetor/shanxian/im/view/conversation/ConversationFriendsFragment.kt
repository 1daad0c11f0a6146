package com.valbetor.shanxian.im.view.conversation

import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.chat.EMUserInfo
import com.valbetor.core.network.fire
import com.valbetor.core.network.StateObserver
import com.valbetor.core.provider.Provider
import com.valbetor.core.view.NavActivity
import com.valbetor.network.MsgNet
import com.valbetor.shanxian.im.R
import com.valbetor.shanxian.im.databinding.FragmentConversationFriendsBinding
import com.valbetor.shanxian.im.manage.IMManage
import com.valbetor.shanxian.im.model.ConversationType
import com.valbetor.shanxian.im.view.adapter.ConversationListAdapter
import com.valbetor.shanxian.im.view.base.BaseChatFragment
import com.valbetor.shanxian.im.view.chat.ChatActivity
import com.valbetor.shanxian.model.SysNotifyConversationBean
import com.valbetor.shanxian.resource.badge.Badge
import com.valbetor.shanxian.resource.badge.BadgeView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConversationFriendsFragment : BaseChatFragment<FragmentConversationFriendsBinding>() {

    internal val conversationAdapter: ConversationListAdapter by lazy {
        ConversationListAdapter(viewBinding.fcfRv).apply {
            setOnItemClickListener { rv, iv, position ->
                setOnItemClick(rv, iv, position)
            }
        }
    }

    /**
     * 互动消息Badge
     */
    internal val fcfInteractionBadge: Badge by lazy {
        BadgeView(requireContext())
            .bindTarget(viewBinding.fcfInteraction)
            .stroke(Color.WHITE, 2f, true)
            .setBadgePadding(6f, true)
    }

    /**
     * 组织通知Badge
     */
    internal val fcfOrganizeNotifyBadge: Badge by lazy {
        BadgeView(requireContext())
            .bindTarget(viewBinding.fcfOrganizeNotify)
            .stroke(Color.WHITE, 2f, true)
            .setBadgePadding(6f, true)
    }

    /**
     * 匹配消息Badge
     */
    private val fcfMatchListBadge: Badge by lazy {
        BadgeView(requireContext())
            .bindTarget(viewBinding.fcfMatchList)
            .setGravityOffset(8f, 8f, true)
    }

    override fun onInitView() {
        super.onInitView()
        with(viewBinding) {
            // 清除父布局的padding, 由左右两端的margin控制间距
            (fcfInteraction.parent as ViewGroup).setPadding(0, 0, 0, 0)
            val offset = (ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(150f)) / 6
            fcfInteraction.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                this.setMargins(offset, 0, 0, 0)
            }
            fcfMatchList.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                this.setMargins(0, 0, offset, 0)
            }

            fcfRv.adapter = conversationAdapter
            fcfChatCount.text = getString(R.string.msg_friends_chat, 0)
        }
    }

    override fun onLazyInit() {
        lifecycleScope.launch(Dispatchers.IO) {
            EMClient.getInstance().chatManager().loadAllConversations()
        }.invokeOnCompletion {
            ThreadUtils.runOnUiThread {
                getSysNotifyConversation(null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isLoaded) updateConversation(listOf())
    }

    private fun setOnItemClick(rv: View, iv: View, position: Int) {
        val data = conversationAdapter.data[position]
        if (data is EMUserInfo) {
            if (position == 0) {
                // 客服会话
                ChatActivity.startUp(
                    requireContext(),
                    R.navigation.nav_chat_fragment,
                    R.id.fragment_msg_service
                )
            } else {
                when (data.userId) {
                    ConversationType.MSG_EXT_FANS.id -> {
                        // 我的粉丝
                        try {
                            NavActivity.startUp(
                                context = requireContext(),
                                nav = requireContext().resources.getIdentifier(
                                    "mine_navigation",
                                    "navigation",
                                    requireContext().packageName
                                ),
                                data = bundleOf("PAGE_TYPE" to "PAGE_FANS"),
                                fragmentId = requireContext().resources.getIdentifier(
                                    "fragment_mine_follow",
                                    "id",
                                    requireContext().packageName
                                )
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    ConversationType.MSG_EXT_NOTIFICATION.id -> {
                        // 站内通知
                        NavActivity.startUp(
                            context = requireContext(),
                            nav = R.navigation.nav_chat_fragment,
                            fragmentId = R.id.fragment_msg_notify
                        )
                    }

                    ConversationType.MSG_EXT_SECRETARY.id -> {
                        // 小秘书
                        ChatActivity.startUp(
                            requireContext(),
                            R.navigation.nav_chat_fragment, R.id.fragment_msg_chat, bundleOf(
                                "targetId" to data.userId,
                                "targetAvatar" to Uri.parse("android.resource://${requireContext().applicationContext.packageName}/${ConversationType.MSG_EXT_SECRETARY.icon}").toString(),
                                "targetNick" to ConversationType.MSG_EXT_SECRETARY.text
                            )
                        )
                    }

                    else -> {
                        ChatActivity.startUp(
                            requireContext(),
                            R.navigation.nav_chat_fragment,
                            R.id.fragment_msg_chat,
                            bundleOf(
                                "targetId" to data.userId,
                                "targetAvatar" to data.avatarUrl,
                                "targetNick" to data.nickName
                            )
                        )
                    }
                }
            }
        }
    }

    override fun setClick(vararg view: View?) {
        super.setClick(
            viewBinding.fcfChatCount,
            viewBinding.fcfInteraction,
            viewBinding.fcfOrganizeNotify,
            viewBinding.fcfMatchList
        )
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.fcf_chat_count -> {
                // 搜索联系人
                NavActivity.startUp(
                    context = requireContext(),
                    nav = R.navigation.nav_chat_contact_search,
                    fragmentId = R.id.fragment_search_contact
                )
            }

            R.id.fcf_interaction -> {
                // 互动消息
                NavActivity.startUp(
                    context = requireContext(),
                    nav = R.navigation.nav_chat_fragment,
                    fragmentId = R.id.fragment_msg_interaction
                )
            }

            R.id.fcf_organize_notify -> {
                // 组织通知
                NavActivity.startUp(
                    context = requireContext(),
                    nav = R.navigation.nav_chat_fragment,
                    fragmentId = R.id.fragment_msg_organize
                )
            }

            R.id.fcf_match_list -> {
                // 我的匹配
                NavActivity.startUp(
                    context = requireContext(),
                    nav = requireContext().resources.getIdentifier(
                        "nav_match",
                        "navigation",
                        requireContext().packageName
                    ),
                    fragmentId = requireContext().resources.getIdentifier(
                        "fragment_match_list",
                        "id",
                        requireContext().packageName
                    )
                )
            }
        }
    }

    /**
     * 更新会话列表
     * @param msg List<EMMessage>
     */
    @Synchronized
    override fun updateConversation(msg: List<EMMessage>) {
        fcfMatchListBadge.setBadgeNumber(0)
        var chatCount = 0
        lifecycleScope.launch(Dispatchers.IO) {
            IMManage.getAllConversationFromDao().mapValues { it.value.unreadMsgCount }.map {
                val id = it.key
                when (id) {
                    // 组织通知
                    ConversationType.MSG_EXT_ORGANIZE.id -> {
                        fcfOrganizeNotifyBadge.setBadgeNumber(it.value)
                    }
                    // 互动消息
                    ConversationType.MSG_EXT_INTERACTION.id -> {
                        fcfInteractionBadge.setBadgeNumber(it.value)
                    }
                    // 粉丝与匹配会话不计入单聊
                    ConversationType.MSG_EXT_FANS.id, ConversationType.MSG_EXT_CHATME.id, ConversationType.MSG_EXT_NEARBY.id, ConversationType.MSG_EXT_DATING.id -> Unit
                    // 排除系统会话列表
                    ConversationType.MSG_EXT_SERVICE.id, ConversationType.MSG_EXT_SECRETARY.id, ConversationType.MSG_EXT_NOTIFICATION.id -> Unit

                    else -> {
                        // 单聊
                        chatCount++
                    }
                }
            }
            withContext(Dispatchers.Main) {
                viewBinding.fcfChatCount.text = getString(R.string.msg_friends_chat, chatCount)
            }
        }
        IMManage.fetchFriendsInfo(object : EMValueCallBack<Map<String, EMUserInfo>> {
            override fun onSuccess(value: Map<String, EMUserInfo>?) {
            }

            override fun onError(error: Int, errorMsg: String?) {
            }
        })
    }

    /**
     * 获取系统通知最新记录
     * @param date Long?
     */
    fun getSysNotifyConversation(date: Long?) {
        fire({
            MsgNet.getSysNotifyNotLook(date, Provider.cacheLocation.cityCode)
        }).observe(this, object : StateObserver<SysNotifyConversationBean?>() {
            override fun onDataChanged(resp: SysNotifyConversationBean?) {
                super.onDataChanged(resp)
                resp ?: return
                val conversation =
                    IMManage.getConversation(ConversationType.MSG_EXT_NOTIFICATION.id)
                if (conversation == null) {
                    val title = resp.title
                    IMManage.sendTextMessage(
                        targetId = ConversationType.MSG_EXT_NOTIFICATION.id,
                        msg = if (title.isNullOrEmpty() || title == "null") "[\u672a\u77e5\u6d88\u606f]" else title,
                        0
                    )
                } else {
                    // 与缓存消息对比, 不一致即追加到Conversation中
                    val lastMessage = conversation.lastMessage
                    if (lastMessage?.msgTime != resp.time) {
                        val message = EMMessage.createReceiveMessage(EMMessage.Type.TXT)
                        val title = resp.title
                        message.body =
                            EMTextMessageBody(if (title.isNullOrEmpty() || title == "null") "[\u672a\u77e5\u6d88\u606f]" else title)
                        message.msgTime = resp.time ?: 0L
                        message.isUnread = true
                        message.setDirection(EMMessage.Direct.RECEIVE)
                        conversation.insertMessage(message)
                        updateConversation(listOf())
                        return
                    }
                }
            }
        })
    }
}
