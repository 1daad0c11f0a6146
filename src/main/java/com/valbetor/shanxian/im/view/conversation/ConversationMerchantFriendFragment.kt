package com.valbetor.shanxian.im.view.conversation

import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ThreadUtils
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.chat.EMUserInfo
import com.valbetor.core.network.StateObserver
import com.valbetor.core.network.fire
import com.valbetor.core.provider.Provider
import com.valbetor.core.view.NavActivity
import com.valbetor.network.MsgNet
import com.valbetor.shanxian.im.R
import com.valbetor.shanxian.im.manage.IMManage
import com.valbetor.shanxian.im.model.ConversationType
import com.valbetor.shanxian.im.view.adapter.ConversationListAdapter
import com.valbetor.shanxian.im.view.base.BaseChatFragment
import com.valbetor.shanxian.im.view.chat.ChatActivity
import com.valbetor.shanxian.model.SysNotifyConversationBean
import com.valbetor.shanxian.resource.databinding.LayoutRvBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConversationMerchantFriendFragment: BaseChatFragment<LayoutRvBinding>() {

    /**
     * Built from viewBinding.rv, so it must first be touched only after the binding exists, which
     * onInitView does when it sets the adapter.
     */
    val conversationAdapter by lazy {
        ConversationListAdapter(viewBinding.rv).apply {
            setOnItemClickListener { rv, iv, position ->
                setOnItemClick(rv, iv, position)
            }
        }
    }

    override fun onInitView() {
        super.onInitView()
        viewBinding.rv.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = RecyclerView.VERTICAL
        }
        viewBinding.rv.adapter = conversationAdapter
    }

    override fun onLazyInit() {
        // Loads local conversations, then the server's, in that order on the IO dispatcher.
        lifecycleScope.launch(Dispatchers.IO) {
            IMManage.loadAllConversion()
            IMManage.getAllConversationFromServer()
        }.invokeOnCompletion {
            ThreadUtils.runOnUiThread {
                // A null date is passed through to the server query as is.
                getSysNotifyConversation(null)
            }
        }
    }

    /**
     * Only the setup is locked; the IO work and the callbacks run after this method has returned.
     */
    @Synchronized
    override fun updateConversation(msg: List<EMMessage>) {
        startLoading()
        // Only group conversations add to this total. It is complete before the user lookup
        // starts, so the callback sees the final count.
        val groupUnreadCount = Ref.IntRef()
        lifecycleScope.launch(Dispatchers.IO) {
            val conversations = EMClient.getInstance().chatManager().allConversations
            conversations.values.forEach {
                if (it.isGroup) groupUnreadCount.element += it.unreadMsgCount
            }
            // Resolve user info for every conversation, then rebuild the list
            EMClient.getInstance().userInfoManager().fetchUserInfoByUserId(conversations.keys.toTypedArray(),
                object : EMValueCallBack<Map<String, EMUserInfo>> {
                    override fun onSuccess(value: Map<String, EMUserInfo>?) {
                        UpdateConversationUsers(this@ConversationMerchantFriendFragment, conversations, groupUnreadCount)
                            .invoke(value ?: emptyMap())
                    }

                    // On failure the list is not rebuilt and keeps its previous contents.
                    override fun onError(error: Int, errorMsg: String?) {}
                })
        }
        IMManage.fetchFriendsInfo(object : EMValueCallBack<Map<String, EMUserInfo>> {
            // The friends' info result is not used here.
            override fun onSuccess(value: Map<String, EMUserInfo>?) {}

            override fun onError(error: Int, errorMsg: String?) {}
        })
    }

    override fun onResume() {
        super.onResume()
        // Before the lazy init has run, the first load comes from onLazyInit instead.
        if(isLoaded){
            updateConversation(emptyList())
        }
    }

    private fun setOnItemClick(rv: View, iv: View, position: Int){
        val info = conversationAdapter.data[position]
        if(info is EMUserInfo){
            when(info.userId){
                // Tapping the new-fans entry does nothing.
                ConversationType.MSG_EXT_FANS.id -> {
                    // 新粉丝
                }
                ConversationType.MSG_EXT_NOTIFICATION.id -> {
                    // 通知
                    NavActivity.startUp(requireContext(),
                        R.navigation.nav_chat_fragment, null,
                        R.id.fragment_msg_notify
                    )
                }
                ConversationType.MSG_EXT_SECRETARY.id -> {
                    // 助手
                    ChatActivity.startUp(requireContext(), R.navigation.nav_chat_fragment, R.id.fragment_msg_chat,
                        bundleOf(
                            "targetId" to info.userId,
                            "targetAvatar" to Uri.parse("android.resource://${requireContext().applicationContext.packageName}/${ConversationType.MSG_EXT_SECRETARY.icon}").toString(),
                            "targetNick" to ConversationType.MSG_EXT_SECRETARY.text
                        )
                    )
                }
                else -> ChatActivity.startChat(requireContext(),info.userId,info.avatarUrl,info.nickName)
            }
        }
    }

    fun getSysNotifyConversation(date: Long?) {
        fire {
            MsgNet.getSysNotifyNotLook(date, Provider.cacheLocation.cityCode)
        }.observe(this, object : StateObserver<SysNotifyConversationBean>(){
            override fun onDataChanged(data: SysNotifyConversationBean?) {
                super.onDataChanged(data)
                if(data != null){
                    val conversation = IMManage.getConversation(ConversationType.MSG_EXT_NOTIFICATION.id)
                    var msg: EMMessage
                    // With no local notification conversation, sending a message to that id
                    // creates one. The fallback text is used when the title is null, empty or the
                    // literal "null".
                    if(conversation == null){
                        // 创建并发送消息
                        val title = data.title
                        IMManage.sendTextMessage(ConversationType.MSG_EXT_NOTIFICATION.id,
                            if(!title.isNullOrEmpty() && title != "null") title else "[未知消息]", 0)
                    }else{
                        val lastMsg = conversation.lastMessage
                        // Inserts only when the server time differs from the last local message,
                        // so repeated polls with the same time add nothing.
                        if(lastMsg?.msgTime != data.time){
                            // 更新本地会话
                            msg = EMMessage.createReceiveMessage(EMMessage.Type.TXT)
                            val title = data.title
                            msg.body = EMTextMessageBody(if(!title.isNullOrEmpty() && title != "null") title else "[未知消息]")
                            msg.msgTime = data.time ?: 0L
                            msg.isUnread = true
                            msg.setDirection(EMMessage.Direct.RECEIVE)
                            conversation.insertMessage(msg)
                            // Only this branch refreshes the list; the send branch above does not.
                            updateConversation(emptyList())
                        }
                    }
                }
            }
        })
    }

}
