/*
 * Lists the merchant's group conversations. onLazyInit asks IMManage to load groups and then
 * rebuilds the list, and each later resume rebuilds it again. A rebuild runs on the IO dispatcher:
 * it reads the stored conversations, or the server ones when none are stored, keeps the group
 * conversations and joins them with the known groups. The coroutine's completion handler posts to
 * the UI thread, where the adapter data, the empty view and the parent ConversationFragment's
 * group unread count are updated. Rows whose avatar file is missing start CacheAvatarService.
 */
package com.valbetor.shanxian.im.view.conversation

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMMessage
import com.valbetor.shanxian.im.manage.IMManage
import com.valbetor.shanxian.im.model.GroupConvItemExt
import com.valbetor.shanxian.im.service.CacheAvatarService
import com.valbetor.shanxian.im.utils.ChatDateUtils
import com.valbetor.shanxian.im.utils.MsgUtils
import com.valbetor.shanxian.im.view.adapter.GroupConversationAdapter
import com.valbetor.shanxian.im.view.base.BaseChatFragment
import com.valbetor.shanxian.im.view.chat.ChatActivity
import com.valbetor.shanxian.resource.databinding.LayoutRvBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date

/**
 * 商家端群聊会话列表
 */
class ConversationMerchantGroupFragment : BaseChatFragment<LayoutRvBinding>() {

    /**
     * Lazy, so it is first built in onInitView, once viewBinding exists. A click opens
     * ChatActivity in GROUP mode with the row's group id, avatar path and name.
     */
    private val conversationAdapter by lazy {
        GroupConversationAdapter(viewBinding.rv).apply {
            setOnItemClickListener { _, _, position ->
                ChatActivity.startChat(
                    requireContext(),
                    data[position].groupId,
                    data[position].avatarUrl,
                    data[position].groupName,
                    "GROUP"
                )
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

    /**
     * The group load is requested first. The rebuild that follows uses whatever
     * IMManage.getAllGroups returns at that moment.
     */
    override fun onLazyInit() {
        // 拉群组信息
        IMManage.loadAllGroups()
        updateConversation(listOf())
    }

    override fun onResume() {
        super.onResume()
        // Each return to the page rebuilds the list, gated by the base class's isLoaded flag.
        if (isLoaded) {
            updateConversation(listOf())
        }
    }

    @Synchronized
    override fun updateConversation(msg: List<EMMessage>) {
        // count and items are filled inside the IO coroutine and read only in the completion
        // handler, which runs after the coroutine body has finished.
        var count = 0
        val items = ArrayList<GroupConvItemExt>()
        lifecycleScope.launch(Dispatchers.IO) {
            val allGroups = IMManage.getAllGroups()
            // Stored conversations are used whenever any exist. The server is asked only when the
            // stored map is empty.
            val conversations = IMManage.getAllConversationFromDao().ifEmpty {
                IMManage.getAllConversationFromServer()
            }
            val groupConversations = conversations.values.filter { it.isGroup }
            // The total covers every group conversation, including ones with no matching group and
            // so no row. For example, conversations with 3 and 2 unread give 5.
            groupConversations.forEach { count += it.unreadMsgCount }
            // 按最后一条消息时间排序
            groupConversations.sortedByDescending { it.lastMessage?.msgTime ?: 0L }
                .forEach { conv: EMConversation ->
                    allGroups.firstOrNull { it.groupId == conv.conversationId() }?.let { group ->
                        val lastMsg = conv.lastMessage
                        // A conversation with no matching group in allGroups is skipped. A null or
                        // "null" group name is stored as "", so the adapter's fallback label is
                        // shown. With no last message the time is "", and the sort treats its time
                        // as 0, placing that row last.
                        items.add(
                            GroupConvItemExt(
                                getGroupAvatar(group.groupId),
                                if (group.groupName.isNullOrEmpty() || "null" == group.groupName) "" else group.groupName,
                                MsgUtils.getLastMsgContent(lastMsg?.body),
                                conv.unreadMsgCount.toString(),
                                if (lastMsg == null) "" else ChatDateUtils.getTimestampString(
                                    requireContext(),
                                    Date(lastMsg.msgTime)
                                ),
                                group.groupId
                            )
                        )
                    }
                }
            // The service is started when at least one row's avatar file does not exist yet.
            if (items.any { !FileUtils.isFileExists(it.avatarUrl) }) {
                // 开启群头像缓存服务
                requireActivity().startService(Intent(requireContext(), CacheAvatarService::class.java))
            }
        }.invokeOnCompletion {
            // A null activity after detach means nothing is posted, and a null view means the view
            // was torn down before the list was ready.
            activity?.runOnUiThread {
                if (view == null) return@runOnUiThread
                conversationAdapter.setData(items)
                // A non-empty list calls startLoading in place of the empty view.
                if (items.isEmpty()) showNoContentView("还没有群聊消息哦~") else startLoading()
                // 更新父会话界面群聊未读数
                parentFragmentManager.fragments.filterIsInstance<ConversationFragment>().firstOrNull()
                    ?.setGroupUnread(count)
            }
        }
    }

    /**
     * Builds the path <cacheDir>/im_group_avatar/<groupId>. ContactSearchFragment builds the same
     * path for group results, and the adapter checks that this file exists.
     */
    private fun getGroupAvatar(groupId: String): String {
        return "${requireContext().cacheDir}/im_group_avatar/$groupId"
    }
}
