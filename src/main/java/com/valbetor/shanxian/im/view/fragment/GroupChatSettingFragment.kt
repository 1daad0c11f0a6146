/*
 * Shows and edits a group chat's settings screen, keyed by the groupId argument. onInitData loads
 * the group from IMManage on the IO dispatcher and applies it to the views on the UI thread. It
 * then fetches the member list, and the loaded user info goes to the closure objects as callbacks.
 * onClick turns each tapped row into a dialog, a navigation or an IMManage call, and some actions
 * post a status bundle back to the caller's back-stack entry. onFragmentResult reloads everything
 * when a member add or remove screen returns.
 */
package com.valbetor.shanxian.im.view.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.valbetor.core.base.BaseFragment
import com.valbetor.core.base.FragmentResultArgs
import com.valbetor.core.dialog.InputDialog
import com.valbetor.core.expand.AndroidPair
import com.valbetor.core.view.NavActivity
import com.valbetor.core.view.SXDialog
import com.valbetor.shanxian.im.R
import com.valbetor.shanxian.im.databinding.FragmentGroupSettingBinding
import com.valbetor.shanxian.im.manage.IMManage
import com.valbetor.shanxian.im.view.adapter.GroupSettingMemberAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GroupChatSettingFragment : BaseFragment<FragmentGroupSettingBinding>() {

    /**
     * Falls back to an empty string when there are no arguments or no groupId key, so later
     * IMManage calls get "" rather than null.
     */
    internal val groupId: String by lazy { arguments?.getString("groupId") ?: "" }
    /**
     * Lazy so the binding exists by the time the adapter is first touched in onInitView.
     */
    internal val membersAdapter by lazy { GroupSettingMemberAdapter(getViewBinding().fgsRv) }

    override fun onInitView() {
        getViewBinding().fgsRoot.visibility = View.INVISIBLE
        getViewBinding().fgsRv.adapter = membersAdapter
        // Items whose userId is one of the two marker strings act as add and remove buttons, and
        // every other item opens a profile.
        membersAdapter.setOnItemClickListener { _, _, position ->
            val userInfo = membersAdapter.data[position]
            if (userInfo.userId == "BTN_ADD") {
                // The request code here and the one for REMOVE are what onFragmentResult checks to
                // trigger a reload.
                navForResult(R.id.fragment_group_change_member, 0x0adc, bundleOf("type" to "ADD", "groupId" to groupId))
            } else if (userInfo.userId == "BTN_REMOVE") {
                navForResult(R.id.fragment_group_change_member, 0x0cda, bundleOf("type" to "REMOVE", "groupId" to groupId))
            } else {
                try {
                    // The first letter of the id tells the account kind: 's' is a shop, 'b' / 'c' a user
                    if (userInfo.userId[0] in 'a'..'z') {
                        if (userInfo.userId[0] == 's') {
                            // For "s123" the shop detail screen gets shopId "123", with the prefix
                            // letter stripped by substring(1).
                            NavActivity.startUp(
                                requireContext(), requireContext().resources.getIdentifier("nav_shop", "navigation", requireContext().packageName),
                                bundleOf("shopId" to userInfo.userId.substring(1, userInfo.userId.length)),
                                requireContext().resources.getIdentifier("fragment_store_detail", "id", requireContext().packageName)
                            )
                        } else if (userInfo.userId[0] == 'b' || userInfo.userId[0] == 'c') {
                            // Reflection is used, so a missing class or method only surfaces as an
                            // exception caught below. For "b42" the profile is shown for "42".
                            val clz = Class.forName("com.valbetor.shanxian.view.user.UserProfile")
                            val instance = clz.newInstance()
                            val method = clz.getDeclaredMethod("show", FragmentActivity::class.java, String::class.java)
                            method.invoke(
                                instance, requireActivity(),
                                userInfo.userId.substring(1, userInfo.userId.length)
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onInitData() {
        super.onInitData()
        // Server calls run off the main thread, and every view change is pushed back through
        // runOnUiThread.
        lifecycleScope.launch(Dispatchers.IO) {
            val groupInfo = IMManage.getGroupInfoFromServer(groupId)
            val myselfId = IMManage.getCurUserId()
            // Only the owner or an admin may rename the group or edit its description. Others see
            // those rows disabled and dimmed to 0.6 alpha.
            val isMaster = myselfId == groupInfo.owner
            val isAdmin = groupInfo.adminList.contains(myselfId)
            requireActivity().runOnUiThread {
                getViewBinding().fgsNameBtn.apply {
                    isClickable = isMaster || isAdmin
                    isEnabled = isMaster || isAdmin
                    isFocusable = isMaster || isAdmin
                    alpha = if (isMaster || isAdmin) 1.0f else 0.6f
                }
                getViewBinding().fgsDesBtn.apply {
                    isClickable = isMaster || isAdmin
                    isEnabled = isMaster || isAdmin
                    isFocusable = isMaster || isAdmin
                    alpha = if (isMaster || isAdmin) 1.0f else 0.6f
                }
                getViewBinding().fgsTitle.setTitle("群信息（${groupInfo.memberCount}）")
                getViewBinding().fgsName.text = groupInfo.groupName
                getViewBinding().fgsDes.text = groupInfo.description
                getViewBinding().fgsDisturb.isChecked = groupInfo.isMsgBlocked
                // Loads only the current user's info and hands it to a closure bound to this
                // fragment and myselfId.
                IMManage.getUsersInfo(
                    arrayOf(myselfId),
                    GroupChatSettingFragmentOnInitDataClosure1x1x1(this@GroupChatSettingFragment, myselfId)
                )
                getViewBinding().fgsExit.text = if (isMaster) "解散本群" else "退出该群"
                // The tag stores the owner flag for the exit dialog at the click handler. Until
                // this block runs the tag is null, so the dialog shows the non-owner text.
                getViewBinding().fgsExit.tag = isMaster
            }
            // The member query filter depends on whether the user has management rights. This
            // fetch is not ordered against the UI block posted above.
            val members = IMManage.fetchGroupMembers(groupId, if (isMaster || isAdmin) 0x0011 else 0x0012).data
            // The owner is put at index 0 so it leads the id array sent to getUsersInfo.
            members.add(0, groupInfo.owner)
            IMManage.getUsersInfo(
                members.toTypedArray(),
                GroupChatSettingFragmentOnInitDataClosure1x2(this@GroupChatSettingFragment, isMaster, isAdmin, groupInfo)
            )
        }
    }

    /**
     * Ignores the passed views and always registers these nine.
     */
    override fun setClick(vararg view: View?) {
        super.setClick(
            getViewBinding().fgsNameBtn,
            getViewBinding().fgsMineNameBtn,
            getViewBinding().fgsManage,
            getViewBinding().fgsClearChat,
            getViewBinding().fgsComplaint,
            getViewBinding().fgsExit,
            getViewBinding().fgsDesBtn,
            getViewBinding().fgsMoreMember,
            getViewBinding().fgsDisturb
        )
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.fgs_name_btn -> {
                // The new name is sent on the IO dispatcher. The completion handler then gets the
                // same string, so follow-up work runs after the send finishes or fails.
                InputDialog(requireActivity()).build().setMaxLength(20)
                    .setContent(getViewBinding().fgsName.text.toString())
                    .onComplete { s ->
                        lifecycleScope.launch(Dispatchers.IO, block = GroupChatSettingFragmentOnClickClosure1x1(this, s))
                            .invokeOnCompletion(GroupChatSettingFragmentOnClickClosure1x2(this, s))
                    }.show()
            }
            // Both rows are registered for clicks but do nothing here.
            R.id.fgs_mine_name_btn, R.id.fgs_manage -> {
            }
            R.id.fgs_clear_chat -> {
                SXDialog(requireContext()).builder()
                    .setContent("清空聊天记录")
                    .setTips("确定要清空当前群的聊天记录？")
                    .setOnConfirmListener { _, _ ->
                        IMManage.clearChat(groupId)
                        val bundle = bundleOf("status" to "CLEAR_CHAT")
                        // The result is posted only when this fragment was opened for a result
                        // (recipientId > 0). It goes into the recipient entry's LiveData keyed by
                        // the request code's string, as AndroidPair(requestCode, bundle).
                        // postValue is used so this also works off the main thread.
                        FragmentResultArgs(arguments).takeIf { it.recipientId > 0 }?.let {
                            Navigation.findNavController(requireView())
                                .getBackStackEntry(it.recipientId).savedStateHandle
                                .getLiveData<Any>(it.requestCode.toString())
                                .postValue(AndroidPair(it.requestCode, bundle))
                        }
                    }.show()
            }
            R.id.fgs_complaint -> {
                try {
                    // Resource ids are looked up by name at runtime. A missing resource gives id
                    // 0, and any failure is caught and printed.
                    NavActivity.startUp(
                        requireContext(), requireContext().resources.getIdentifier("report_navigation", "navigation", requireContext().packageName),
                        bundleOf("targetId" to groupId, "reportType" to 0x0001),
                        requireContext().resources.getIdentifier("fragment_report", "id", requireContext().packageName)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.fgs_exit -> {
                SXDialog(requireContext()).builder().apply {
                    // Reads the owner flag stored on the view in onInitData to pick the dialog
                    // text.
                    if (v.tag == true) {
                        this.setContent("确定要解散群聊吗？")
                            .setTips("解散后群成员将自动退出群聊")
                    } else {
                        this.setContent("退出群聊")
                            .setTips("确定要退出当前群聊吗？")
                    }
                    setOnConfirmListener(GroupChatSettingFragmentOnClickClosure4(v, this@GroupChatSettingFragment)).show()
                }
            }
            R.id.fgs_des_btn -> {
                InputDialog(requireActivity()).build()
                    .setContent(getViewBinding().fgsDes.text.toString())
                    .onComplete({
                        // Unlike the name edit, the description is shown right away and sent with
                        // no completion step, so a failed update leaves the new text on screen.
                        getViewBinding().fgsDes.text = it
                        lifecycleScope.launch(Dispatchers.IO, block = GroupChatSettingFragmentOnClickClosure5x1(this, it))
                    }).show()
            }
            R.id.fgs_more_member -> {
                Navigation.findNavController(requireView()).navigate(
                    R.id.fragment_msg_group_member, bundleOf("groupId" to groupId),
                    NavOptions.Builder().setEnterAnim(com.valbetor.core.R.anim.common_slide_in_right)
                        .setExitAnim(com.valbetor.core.R.anim.common_slide_out_left)
                        .setPopEnterAnim(com.valbetor.core.R.anim.common_slide_in_left)
                        .setPopExitAnim(com.valbetor.core.R.anim.common_slide_out_right)
                        .build()
                )
            }
            R.id.fgs_disturb -> {
                lifecycleScope.launch(Dispatchers.IO) {
                    // The switch has already toggled when the click arrives, so the new checked
                    // state is what gets sent.
                    IMManage.blockGroupMessage(groupId, getViewBinding().fgsDisturb.isChecked)
                }.invokeOnCompletion {
                    // Runs after the update finishes or fails, and reports the switch's current
                    // state to the caller in the same way as clearing the chat.
                    requireActivity().runOnUiThread {
                        val bundle = bundleOf("status" to "MESSAGE_DISTURB", "disturb" to getViewBinding().fgsDisturb.isChecked)
                        FragmentResultArgs(arguments).takeIf { it.recipientId > 0 }?.let {
                            Navigation.findNavController(requireView())
                                .getBackStackEntry(it.recipientId).savedStateHandle
                                .getLiveData<Any>(it.requestCode.toString())
                                .postValue(AndroidPair(it.requestCode, bundle))
                        }
                    }
                }
            }
        }
    }

    override fun onFragmentResult(requestCode: Int, data: Bundle) {
        super.onFragmentResult(requestCode, data)
        // Only the add and remove member screens trigger a full reload of the group info and
        // member list.
        if (requestCode == 0x0adc || requestCode == 0x0cda) {
            onInitData()
        }
    }

}
