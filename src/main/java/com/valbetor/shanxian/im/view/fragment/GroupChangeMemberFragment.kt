/*
 * Shows a selectable list of users for adding members to, or removing them from, one chat group,
 * as chosen by the "type" argument. onInitView binds the adapter, then onInitData calls
 * getFriendList, which picks a loader by type and, for ADD, by the app's package name. Each loader
 * runs on Dispatchers.IO, fetches the group from the server, sets isOwner, and fills the list or
 * shows an empty message on the UI thread. The submit button gathers items whose ext is "1" and
 * passes them to addUserToGroup or removeUserFromGroup. On success, a result is posted to a
 * back-stack entry and the fragment navigates up.
 */
package com.valbetor.shanxian.im.view.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.widget.CheckedTextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.hyphenate.chat.EMUserInfo
import com.valbetor.core.base.BaseFragment
import com.valbetor.core.base.FragmentResultArgs
import com.valbetor.core.expand.AndroidPair
import com.valbetor.core.network.ServerDataStatus
import com.valbetor.core.widget.showToast
import com.valbetor.network.MerchantNet
import com.valbetor.shanxian.im.R
import com.valbetor.shanxian.im.databinding.FragmentChangeMemberBinding
import com.valbetor.shanxian.im.manage.IMManage
import com.valbetor.shanxian.im.view.adapter.GroupChangeMemberAdapter
import com.valbetor.shanxian.model.SelectMembersParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GroupChangeMemberFragment : BaseFragment<FragmentChangeMemberBinding>() {
    /**
     * Read once from the arguments; a missing "groupId" becomes an empty string, which is then
     * passed to every server and group call.
     */
    internal val groupId: String by lazy {
        arguments?.getString("groupId") ?: ""
    }
    /**
     * Written by whichever loader ran last, from a background coroutine. It stays false until a
     * loader has finished, so pressing submit for ADD before that shows the no-permission toast.
     */
    internal var isOwner = false
        private set
    /**
     * Only getStoreVipList sends this value, as pageIndex. The adapter's load listener raises it
     * by one before each further fetch.
     */
    private var pageNo = 1

    internal val mAdapter by lazy {
        // Created lazily on first use, because it needs viewBinding.fcmRv, which only exists once
        // the view is bound.
        GroupChangeMemberAdapter(viewBinding.fcmRv).apply {
            setOnLoadListener {
                pageNo++
                getFriendList()
            }
        }
    }

    /**
     * Defaults to "ADD" when the argument is missing. Any value other than "ADD" or "REMOVE"
     * leaves the title unchanged, loads nothing and makes submit do nothing.
     */
    private val type: String by lazy {
        arguments?.getString("type") ?: "ADD"
    }

    override fun onInitView() {
        when (type) {
            "ADD" -> {
                viewBinding.fcmTitle.setTitle("添加成员")
                viewBinding.fcmSubmit.text = getString(R.string.add)
            }
            "REMOVE" -> {
                viewBinding.fcmTitle.setTitle("删除成员")
                viewBinding.fcmSubmit.text = getString(R.string.delete)
            }
            else -> {}
        }
        viewBinding.fcmRv.adapter = mAdapter
        // Each item's ext holds its selection state: "-1" is locked, "0" is unselected and "1" is
        // selected.
        mAdapter.setOnItemClickListener { _, view, pos ->
            val item = mAdapter.getItemData(pos)
            // Users marked "-1" cannot be toggled. getStoreVipList uses this mark for users who
            // are already group members.
            if (item.ext == "-1") return@setOnItemClickListener
            item.ext = if (item.ext == "1") "0" else "1"
            // Only the tapped row's CheckedTextView is updated, and the adapter is not notified;
            // the stored ext value is what submit reads later.
            view.findViewById<CheckedTextView>(R.id.icm_itv)
                .isChecked = item.ext == "1"
        }
    }

    override fun onInitData() {
        super.onInitData()
        getFriendList()
    }

    private fun getFriendList() {
        when (type) {
            "ADD" -> {
                // Within ADD, one specific package name loads a paged member list from
                // MerchantNet; every other package loads IM friends instead.
                if (requireContext().packageName == "com.valbetor.shanxian.b") {
                    getStoreVipList()
                } else {
                    getFriends()
                }
            }

            "REMOVE" -> {
                getGroupMembers()
            }
        }
    }

    private fun getStoreVipList() {
        lifecycleScope.launch(Dispatchers.IO) {
            val groupInfo = IMManage.getGroupInfoFromServer(groupId)
            // Compares the group owner with the current user. addUserToGroup reads the result to
            // allow or refuse the add.
            isOwner = groupInfo.owner == IMManage.getCurUserId()
            val params = SelectMembersParams(pageIndex = pageNo)
            val data = MerchantNet.selectMembers(params)
            // If the response is not the CODE_200 status, the else branch shows the server
            // message. An empty, null or literal "null" message becomes a generic error text.
            if (data.code == ServerDataStatus.CODE_200.code) {
                // When nonNullList is null, nothing reaches the UI at all: no rows and no empty
                // view.
                data.data?.nonNullList?.let { list ->
                    val items = list.map {
                        EMUserInfo().apply {
                            avatarUrl = it.avatarOss?.photoUrl
                            nickName = it.nickName
                            userId = it.msgId
                            // Marks existing group members with "-1" so that they show up but
                            // cannot be selected. Everyone else starts as "0".
                            ext = if (groupInfo.members.contains(it.msgId)) "-1" else "0"
                        }
                    }
                    requireActivity().runOnUiThread {
                        // Each page is appended, so pages build up in the adapter. A page that
                        // comes back empty calls showNoContentView instead of refreshing the list.
                        mAdapter.data.addAll(items)
                        if (list.isNotEmpty()) {
                            mAdapter.notifyDataSetChanged()
                            // The submit button fades in only the first time it becomes visible.
                            // Later pages find it already VISIBLE and skip the 300 ms alpha
                            // animation from 0 to 1.
                            if (viewBinding.fcmSubmit.visibility != View.VISIBLE) {
                                viewBinding.fcmSubmit.visibility = View.VISIBLE
                                ObjectAnimator.ofFloat(
                                    viewBinding.fcmSubmit,
                                    "alpha",
                                    0.0f,
                                    1.0f
                                )
                                    .apply {
                                        val view = viewBinding.fcmSubmit
                                        addListener(object : Animator.AnimatorListener {
                                            override fun onAnimationStart(p0: Animator) {}

                                            override fun onAnimationEnd(p0: Animator) {
                                                // Detaches this listener once the fade has finished,
                                                // so the animator keeps no reference to it.
                                                removeAllListeners()
                                                view.clearAnimation()
                                            }

                                            override fun onAnimationCancel(p0: Animator) {}

                                            override fun onAnimationRepeat(p0: Animator) {}

                                        })
                                        duration = 300
                                    }.start()
                            }
                        } else {
                            showNoContentView()
                        }
                    }
                }
            } else {
                requireActivity().runOnUiThread {
                    val msg = data.msg
                    showNoContentView(if (msg.isNullOrEmpty() || msg == "null") "未知错误" else msg)
                }
            }
        }
    }

    private fun getFriends() {
        lifecycleScope.launch(Dispatchers.IO) {
            val emGroup = IMManage.getGroupInfoFromServer(groupId)
            val friendList = IMManage.getFriendsSync()
            isOwner = emGroup.owner == IMManage.getCurUserId()
            val list = mutableListOf<String>()
            friendList.orEmpty().forEach {
                // Friends who are already in the group are left out of the candidate list passed
                // to getUsersInfo.
                if (emGroup.members.contains(it)) return@forEach
                list.add(it)
            }
            if (list.isEmpty()) {
                requireActivity().runOnUiThread {
                    showNoContentView("您还没有好友哦~")
                }
            } else {
                // The user IDs go to IMManage.getUsersInfo together with a
                // GroupChangeMemberFragmentGetFriendsClosure1x2 that holds this fragment and the
                // fetched group.
                IMManage.getUsersInfo(
                    list.toTypedArray(),
                    GroupChangeMemberFragmentGetFriendsClosure1x2(this@GroupChangeMemberFragment, emGroup)
                )
            }
        }
    }

    private fun getGroupMembers() {
        lifecycleScope.launch(Dispatchers.IO) {
            val emGroup = IMManage.getGroupInfoFromServer(groupId)
            isOwner = emGroup.owner == IMManage.getCurUserId()
            // A group with null or empty members shows the empty message and skips getUsersInfo.
            if (emGroup.members.isNullOrEmpty()) {
                requireActivity().runOnUiThread {
                    showNoContentView("您还没有好友哦~")
                }
            } else {
                IMManage.getUsersInfo(
                    emGroup.members.toTypedArray(),
                    GroupChangeMemberFragmentGetGroupMembersClosure1x1(this@GroupChangeMemberFragment, emGroup)
                )
            }
        }
    }

    override fun setClick(vararg view: View?) {
        // Ignores the views passed in and registers only the submit button for clicks.
        super.setClick(viewBinding.fcmSubmit)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.fcm_submit) {
            // Disables the button and dims it to 0.6 alpha to block repeated submissions. The code
            // shown here never turns it back on.
            v.isClickable = false
            v.isEnabled = false
            v.isFocusable = false
            v.alpha = 0.6f
            // Collects only the items marked "1". If nothing is selected, an empty list is still
            // passed to the add or remove path.
            mAdapter.data.filter { it.ext == "1" }.also {
                if (type == "REMOVE") {
                    removeUserFromGroup(it)
                } else if (type == "ADD") {
                    addUserToGroup(it)
                }
            }
        }
    }

    private fun addUserToGroup(list: List<EMUserInfo>) {
        // Only the group owner may add. For anyone else, a toast is shown when the fragment is
        // attached, and nothing else runs.
        if (!isOwner) {
            if (activity != null) {
                showToast("无权限")
            }
            return
        }
        // The add itself runs inside GroupChangeMemberFragmentAddUserToGroupClosure. The
        // completion handler receives a non-null cause on failure or cancellation, and then sends
        // no result and does not navigate.
        lifecycleScope.launch(
            Dispatchers.IO,
            block = GroupChangeMemberFragmentAddUserToGroupClosure(list, this)
        ).invokeOnCompletion { cause ->
            if (cause != null) return@invokeOnCompletion
            activity?.runOnUiThread {
                val arg = bundleOf("data" to "success")
                // A result is delivered only when the arguments carry a recipientId greater than
                // 0.
                val requestCode = FragmentResultArgs(arguments).takeIf { it.recipientId > 0 }
                if (requestCode != null) {
                    // Posts a pair of (requestCode, bundle) to the recipient back-stack entry's
                    // savedStateHandle LiveData, keyed by the requestCode as a string. For
                    // example, requestCode 7 posts under the key "7".
                    Navigation.findNavController(requireView()).getBackStackEntry(requestCode.recipientId).savedStateHandle.getLiveData<AndroidPair<Int, Bundle?>>(
                        requestCode.requestCode.toString()
                    ).postValue(AndroidPair(requestCode.requestCode, arg))
                }
                // If the view is already gone, the fragment falls back to onBackPressed. Otherwise
                // it navigates up, and when nothing can be popped, it finishes the activity.
                if (view == null) {
                    requireActivity().onBackPressed()
                } else if (!Navigation.findNavController(requireView()).navigateUp()) {
                    requireActivity().finish()
                }
            }
        }
    }

    private fun removeUserFromGroup(list: List<EMUserInfo>) {
        lifecycleScope.launch(Dispatchers.IO) {
            // Removes the checked users by their userId. Unlike adding, this path does not check
            // isOwner first.
            IMManage.removeUserFromGroup(
                groupId,
                list.map { it.userId }.toMutableList()
            )
        }.invokeOnCompletion { cause ->
            if (cause != null) return@invokeOnCompletion
            activity?.runOnUiThread {
                // Success is reported as "SUCCESS" here, while the add path sends "success". Any
                // receiver comparing this value sees the two differently.
                val arg = bundleOf("data" to "SUCCESS")
                val requestCode = FragmentResultArgs(arguments).takeIf { it.recipientId > 0 }
                if (requestCode != null) {
                    Navigation.findNavController(requireView()).getBackStackEntry(requestCode.recipientId).savedStateHandle.getLiveData<AndroidPair<Int, Bundle?>>(
                        requestCode.requestCode.toString()
                    ).postValue(AndroidPair(requestCode.requestCode, arg))
                }
                if (view == null) {
                    requireActivity().onBackPressed()
                } else if (!Navigation.findNavController(requireView()).navigateUp()) {
                    requireActivity().finish()
                }
            }
        }
    }
}
