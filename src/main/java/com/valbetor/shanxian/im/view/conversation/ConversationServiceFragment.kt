/*
 * Shows the list of customer-service conversations. updateConversation runs on the IO dispatcher
 * and reads every stored conversation from IMManage. It keeps only keys of the form "s" plus a
 * number that have a last message, sorts them newest first and fetches their user info. Each row
 * is an EMUserInfo whose ext field carries a JSON preview, unread count and time. The adapter is
 * then refreshed on the UI thread, and tapping a row opens ChatActivity for that user.
 */
package com.valbetor.shanxian.im.view.conversation

import android.content.ContentResolver
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMUserInfo
import com.valbetor.core.databinding.LayoutTitleRvBinding
import com.valbetor.shanxian.im.R
import com.valbetor.shanxian.im.manage.IMManage
import com.valbetor.shanxian.im.model.ConversationItemExt
import com.valbetor.shanxian.im.model.ConversationType
import com.valbetor.shanxian.im.utils.ChatDateUtils
import com.valbetor.shanxian.im.utils.MsgUtils
import com.valbetor.shanxian.im.view.adapter.ConversationListAdapter
import com.valbetor.shanxian.im.view.base.BaseChatFragment
import com.valbetor.shanxian.im.view.chat.ChatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date

class ConversationServiceFragment : BaseChatFragment<LayoutTitleRvBinding>() {

    /**
     * Built on first access, which is in onLazyInit, because it needs the RecyclerView from
     * viewBinding.
     */
    private val conversationAdapter by lazy {
        ConversationListAdapter(viewBinding.ltrLv.rv).apply {
            setOnItemClickListener { rv, iv, position ->
                setOnItemClick(rv, iv, position)
            }
        }
    }

    override fun onInitView() {
        viewBinding.ltrTitle.setTitle("客服列表")
        // Pull-to-refresh is off; the list reloads only on lazy init and on resume.
        viewBinding.ltrLv.refreshLayout.isEnabled = false
    }

    override fun onLazyInit() {
        viewBinding.ltrLv.rv.adapter = conversationAdapter
        updateConversation(emptyList())
    }

    override fun onResume() {
        // Skips the reload until lazy init has attached the adapter, so the first load comes from
        // onLazyInit.
        if (isLoaded) {
            updateConversation(emptyList())
        }
        super.onResume()
    }

    private fun setOnItemClick(rv: View, iv: View, position: Int) {
        // The position indexes the rows that updateConversation built, so the bundle holds that
        // user's id, avatar and nickname.
        val entity = conversationAdapter.data[position]
        ChatActivity.startUp(
            requireContext(), R.navigation.nav_chat_fragment, R.id.fragment_msg_chat,
            bundleOf(
                "targetId" to entity.userId,
                "targetAvatar" to entity.avatarUrl,
                "targetNick" to entity.nickName
            )
        )
    }

    /**
     * The msg argument is ignored; every call rebuilds the whole list from stored conversations.
     */
    override fun updateConversation(msg: List<EMMessage>) {
        lifecycleScope.launch(Dispatchers.IO) {
            val linkedHashMap = IMManage.getAllConversationFromDao()
            // With no conversations at all, the adapter is neither cleared nor given the empty
            // view, so earlier rows stay on screen.
            if (linkedHashMap.isEmpty()) {
                return@launch
            }
            IMManage.getUsersInfo(linkedHashMap.keys.toTypedArray()) { user ->
                conversationAdapter.data.clear()
                // Service conversations are keyed "s" followed by a number
                linkedHashMap.entries.filter { entry ->
                    entry.value.lastMessage != null && entry.key.run {
                        if (!startsWith("s")) {
                            return@run false
                        }
                        // The key without its leading "s": "s12" gives "12", which matches; "s"
                        // gives "" and "sabc" gives "abc", which are both rejected.
                        val content = substring(1, length)
                        if (content.isEmpty() || !Regex("-?\\d+(\\.\\d+)?").matches(content)) {
                            return@run false
                        }
                        return@run true
                    }
                }.sortedByDescending { entry ->
                    entry.value.lastMessage.msgTime
                }.forEach {
                    // A key with no fetched user info still gets a row, built from an empty
                    // EMUserInfo.
                    val info = user[it.key] ?: EMUserInfo()
                    // A key equal to a ConversationType id takes that type's bundled icon, as an
                    // android.resource URI, and its text as nickname.
                    for (type in ConversationType.values()) {
                        if (type.id == it.key) {
                            info.avatarUrl = Uri.parse(
                                "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${requireContext().applicationContext.packageName}/${type.icon}"
                            ).toString()
                            info.nickName = type.text
                        }
                    }
                    val ext = ConversationItemExt(
                        MsgUtils.getLastMsgContent(it.value.lastMessage.body),
                        it.value.unreadMsgCount.toString(),
                        ChatDateUtils.getTimestampString(
                            requireContext(),
                            Date(it.value.lastMessage.msgTime)
                        )
                    )
                    // If serialization throws, ext falls back to "{}", so the row still shows,
                    // without preview data.
                    info.ext = try {
                        GsonUtils.toJson(ext)
                    } catch (e: Exception) {
                        "{}"
                    }
                    conversationAdapter.data.add(info)
                }

                // The list change is announced on the UI thread; if no row passed the filter, the
                // empty-state view is shown.
                requireActivity().runOnUiThread {
                    if (conversationAdapter.data.isNotEmpty()) {
                        conversationAdapter.notifyDataSetChanged()
                    } else {
                        showNoContentView("还没有客服消息哦~")
                    }
                }
            }
        }
    }
}
