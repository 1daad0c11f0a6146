/*
 * Searches nicknames, either in the user's friends or, when the "from" argument is
 * "ConversationGroupFragment", in joined groups wrapped as EMUserInfo. onInitData loads the full
 * source list once into contacts. Every text change, IME search action and completed load reruns
 * search, which filters contacts on the current input. A result click opens chat in GROUP or CHAT
 * mode to match the source.
 */
package com.valbetor.shanxian.im.view.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ThreadUtils
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMUserInfo
import com.valbetor.core.base.BaseFragment
import com.valbetor.shanxian.im.R
import com.valbetor.shanxian.im.databinding.FragmentChatSearchContactBinding
import com.valbetor.shanxian.im.manage.IMManage
import com.valbetor.shanxian.im.view.adapter.ContactSearchAdapter
import com.valbetor.shanxian.im.view.chat.ChatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 搜索联系人: 按昵称搜索好友, 从群聊列表进入时搜索已加入的群聊; 点击进入聊天
 */
class ContactSearchFragment : BaseFragment<FragmentChatSearchContactBinding>() {

    /** 从群聊会话列表进入时搜索群聊 */
    private val searchGroup by lazy { arguments?.getString("from") == "ConversationGroupFragment" }
    /**
     * The unfiltered source list. setContacts replaces it as a whole, and search only reads it.
     */
    private val contacts = ArrayList<EMUserInfo>()
    private val searchAdapter by lazy {
        ContactSearchAdapter(viewBinding.rv).apply {
            setOnItemClickListener { _, _, position ->
                val info = getItemData(position)
                // In group mode the group id and name travel in userId and nickName. Null avatar
                // or name values are passed on as "".
                ChatActivity.startChat(
                    requireContext(),
                    info.userId,
                    info.avatarUrl ?: "",
                    info.nickName ?: "",
                    if (searchGroup) "GROUP" else "CHAT"
                )
            }
        }
    }

    override fun onInitView() {
        viewBinding.rv.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.rv.adapter = searchAdapter
        viewBinding.fsInput.setHint(if (searchGroup) "搜索群聊" else "搜索联系人")
        viewBinding.fsInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The clear button is shown only while there is text. Every edit, including a
                // programmatic setText, reruns the search.
                viewBinding.fsClear.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                search(s?.toString().orEmpty())
            }
        })
        // Returning false leaves the event unconsumed, so the editor's default handling for the
        // action still runs after the search.
        viewBinding.fsInput.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(v)
                search(v.text.toString())
            }
            false
        }
        viewBinding.fsClear.visibility = View.INVISIBLE
    }

    override fun onInitData() {
        super.onInitData()
        if (searchGroup) {
            lifecycleScope.launch(Dispatchers.IO) {
                // Stored groups are used first, and the server is asked only when there are none.
                val groups = IMManage.getAllGroups().ifEmpty { IMManage.getAllGroupsFromServer() }
                val list = groups.map {
                    // Groups are wrapped as EMUserInfo so one adapter and one filter serve both
                    // modes. The avatar points to the cached group avatar file path used by the
                    // group conversation list.
                    EMUserInfo().apply {
                        userId = it.groupId
                        nickName = it.groupName
                        avatarUrl = "${requireContext().cacheDir}/im_group_avatar/${it.groupId}"
                    }
                }
                // setContacts touches views, so the result is posted to the main thread.
                ThreadUtils.runOnUiThread { setContacts(list) }
            }
        } else {
            IMManage.fetchFriendsInfo(object : EMValueCallBack<Map<String, EMUserInfo>> {
                override fun onSuccess(value: Map<String, EMUserInfo>?) {
                    ThreadUtils.runOnUiThread { setContacts(value?.values?.toList().orEmpty()) }
                }

                override fun onError(error: Int, errorMsg: String?) {
                    // On failure the source list is emptied, so any typed keyword shows the
                    // no-result hint.
                    ThreadUtils.runOnUiThread { setContacts(emptyList()) }
                }
            })
        }
    }

    private fun setContacts(list: List<EMUserInfo>) {
        // Load callbacks can arrive after the view is destroyed; those results are dropped.
        if (view == null) return
        contacts.clear()
        contacts.addAll(list)
        // Reapplies the current input, so a keyword typed before loading finished is filtered
        // against the new list.
        search(viewBinding.fsInput.text.toString())
    }

    /**
     * 按昵称过滤, 关键字为空时不显示结果
     */
    private fun search(keyword: String) {
        if (view == null) return
        // Surrounding spaces are ignored. For example, " Li " matches any nickname containing
        // "Li". The match is a case-sensitive substring test, and a null nickname never matches.
        val key = keyword.trim()
        searchAdapter.setSearchKey(key)
        searchAdapter.setData(
            if (key.isEmpty()) emptyList()
            else contacts.filter { it.nickName?.contains(key) == true }
        )
        // The hint appears only for a non-empty keyword with no matches. An empty keyword shows an
        // empty list without the hint.
        if (key.isNotEmpty() && searchAdapter.data.isEmpty()) {
            showNoContentView(if (searchGroup) "没有找到相关群聊" else "没有找到相关联系人")
        } else {
            // 隐藏无结果提示
            startLoading()
        }
    }

    /**
     * The views passed in are ignored; the cancel and clear buttons are always the ones
     * registered.
     */
    override fun setClick(vararg view: View?) {
        super.setClick(viewBinding.fsCancel, viewBinding.fsClear)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            // Clearing the text fires afterTextChanged, which hides the clear button and empties
            // the results.
            R.id.fs_clear -> viewBinding.fsInput.setText("")
            R.id.fs_cancel -> {
                KeyboardUtils.hideSoftInput(v)
                // navigateUp returns false when there is nothing to pop, and in that case the
                // hosting activity is closed instead.
                if (!Navigation.findNavController(requireView()).navigateUp()) {
                    requireActivity().finish()
                }
            }
        }
    }
}
