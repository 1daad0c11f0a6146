/*
 * Lets the user pick contacts and create a group chat from them. The contact list comes from the
 * merchant member query or from the IM friend list, depending on the app's package name. Both
 * paths fill contactsList, which is the unfiltered source the search box filters from. Tapping a
 * row toggles it in the checked strip at the top, and the strip's width animates as the first
 * picks are added and the last are removed. The complete button turns the checked entries into a
 * group name, a member id array and group options, then navigates back on success.
 */
package com.valbetor.shanxian.im.view.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import androidx.navigation.Navigation
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMGroupManager
import com.hyphenate.chat.EMGroupOptions
import com.hyphenate.chat.EMUserInfo
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.network.fire
import com.valbetor.core.provider.Provider
import com.valbetor.core.utils.ViewWrapper
import com.valbetor.core.widget.showToast
import com.valbetor.network.MerchantNet
import com.valbetor.shanxian.im.R
import com.valbetor.shanxian.im.manage.IMManage
import com.valbetor.shanxian.im.view.adapter.CreateGroupAdapter
import com.valbetor.shanxian.im.view.adapter.CreateGroupCheckedAdapter
import com.valbetor.shanxian.model.CheckUserBean
import com.valbetor.shanxian.model.SelectMembersParams
import dagger.hilt.android.AndroidEntryPoint

/**
 * 创建群聊
 */
@AndroidEntryPoint
class CreateGroupFragment : Hilt_CreateGroupFragment() {

    /**
     * Holds the picked users in the order they were picked; createGroup reads its data, so this
     * list decides the group's members and name.
     */
    private val mCheckedAdapter: CreateGroupCheckedAdapter by lazy {
        CreateGroupCheckedAdapter(getViewBinding().fgcCheckedRv)
    }

    /**
     * Full, unfiltered contact list, filled by getFriendList or StoreVipListObserver; it is
     * internal so the observer can write to it, and search results are copies taken from it.
     */
    internal val contactsList = ArrayList<CheckUserBean>()

    override fun onRvAdapter(): BaseRvAdapter<*> {
        return CreateGroupAdapter(getViewBinding().fgcLv.rv).apply {
            setOnItemClickListener(::onItemClick)
        }
    }

    override fun onLazyInit() {
        super.onLazyInit()
        getViewBinding().fgcCheckedRv.adapter = mCheckedAdapter
        // Only the search IME action is handled, and returning false leaves the editor's default
        // handling in place.
        getViewBinding().fgcSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // An empty query restores the whole contact list.
                if ((v.text).isEmpty()) {
                    (adapter as CreateGroupAdapter).setData(contactsList)
                } else {
                    val keyword = v.text.toString()
                    // A contact matches when its name contains the keyword or the keyword contains
                    // its name, so the keyword "Li Lei" matches both "Li" and "Li Lei Jr"; null or
                    // empty names never match.
                    val result = contactsList.filter {
                        !it.name.isNullOrEmpty() && keyword.isNotEmpty() && (it.name!!.contains(
                            keyword
                        ) || keyword.contains(
                            it.name!!
                        ))
                    }
                    // The filtered result replaces the adapter's list in place instead of going
                    // through setData.
                    getData<CheckUserBean>().clear()
                    getData<CheckUserBean>().addAll(result)
                    adapter.notifyDataSetChanged()
                }
            }
            false
        }
    }

    override fun getListData() {
        // The data source is chosen by an exact match on the package name.
        if (requireContext().packageName == "com.valbetor.shanxian.b") {
            getStoreVipList()
        } else {
            getFriendList()
        }
    }

    override fun setClick(vararg view: View?) {
        // Only the complete button is registered; the vararg argument is ignored.
        super.setClick(getViewBinding().fgcComplete)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v == getViewBinding().fgcComplete) {
            createGroup() // 创建群聊
        }
    }

    private fun onItemClick(rv: View, iv: View, position: Int) {
        val item = getItemData<CheckUserBean>(position)
        // Both the visible checkbox and the bean get the new state, so a recycled row shows the
        // right state when it is bound again.
        val checked = !item.isChecked
        iv.findViewById<CheckBox>(R.id.icu_check)?.isChecked = checked
        item.isChecked = checked
        if (checked) {
            // The strip grows for the first two picks only: from 0 checked to 64dp, and from 1
            // checked to 114dp. The third and later picks are inserted at once and scrolled into
            // view.
            if (mCheckedAdapter.data.size < 2) {
                val animator = ObjectAnimator.ofInt(
                    ViewWrapper(getViewBinding().fgcCheckedRv),
                    "width",
                    SizeUtils.dp2px(if (mCheckedAdapter.data.isNotEmpty()) 114f else 64f)
                ).setDuration(300L)
                animator.start()
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    // The item is added only when the width animation ends, so it appears once the
                    // strip has room for it.
                    override fun onAnimationEnd(animation: Animator) {
                        mCheckedAdapter.data.add(item)
                        mCheckedAdapter.notifyItemInserted(mCheckedAdapter.data.size - 1)
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            } else {
                mCheckedAdapter.data.add(item)
                mCheckedAdapter.notifyItemInserted(mCheckedAdapter.data.size - 1)
                getViewBinding().fgcCheckedRv.smoothScrollToPosition(mCheckedAdapter.data.lastIndex)
            }
        } else {
            // Entries are matched by msgId; if none is found, nothing changes.
            val index = mCheckedAdapter.data.indexOfFirst { it.msgId == item.msgId }
            if (index < 0)
                return
            mCheckedAdapter.notifyItemRemoved(index)
            mCheckedAdapter.data.removeAt(index)
            // The strip shrinks after a removal: to 64dp when one entry is left, and to 14dp when
            // none are left.
            if (mCheckedAdapter.data.size == 1) {
                val animator =
                    ObjectAnimator.ofInt(ViewWrapper(getViewBinding().fgcCheckedRv), "width", SizeUtils.dp2px(64f))
                        .setDuration(300L)
                animator.start()
            } else if (mCheckedAdapter.data.isEmpty()) {
                val animator =
                    ObjectAnimator.ofInt(ViewWrapper(getViewBinding().fgcCheckedRv), "width", SizeUtils.dp2px(14f))
                        .setDuration(300L)
                animator.start()
            }
        }
    }

    /**
     * 创建群聊
     */
    private fun createGroup() {
        // With nothing picked, no group is created.
        if (mCheckedAdapter.data.isEmpty()) return
        val builder = StringBuilder()
        // The name joins the first three names with "、" and ends with "..." when there is a
        // fourth, so A, B, C, D gives "A、B、C...".
        mCheckedAdapter.data.forEachIndexed { index, element ->
            if (index < 3)
                // Names that are null, empty or the literal text "null" are shown as "匿名".
                builder.append(if (!element.name.isNullOrEmpty() && element.name != "null") element.name else "匿名")
            if (mCheckedAdapter.data.size > 1 && index < 2) {
                builder.append("、")
            }
            if (index == 3) {
                builder.append("...")
            }
        }
        val groupName = builder.toString()
        val desc = "群主很懒，什么都没说..."
        // Members are identified by their msgId values.
        val members = mCheckedAdapter.data.map { it.msgId }.toTypedArray()
        // If the current user's name is null, the invitation text starts with an empty string.
        val reason = "${Provider.getUser().name ?: ""}邀您加入群聊"
        val option = EMGroupOptions()
        option.extField = ""
        // Invitees join without confirming, the group holds at most 300 users, and it is private
        // but members can invite others.
        option.inviteNeedConfirm = false
        option.maxUsers = 300
        option.style = EMGroupManager.EMGroupStyle.EMGroupStylePrivateMemberCanInvite
        IMManage.createGroup(groupName, desc, members, reason, option) { code, group, msg ->
            ThreadUtils.runOnUiThread {
                if (code == 0) {
                    // If the view is already gone, the fragment falls back to a back press.
                    // Otherwise it navigates up, and it finishes the activity when there is
                    // nothing to pop.
                    if (view == null) {
                        requireActivity().onBackPressed()
                    } else {
                        val nc = Navigation.findNavController(requireView())
                        if (!nc.navigateUp()) {
                            requireActivity().finish()
                        }
                    }
                } else if (activity != null) {
                    showToast(msg)
                }
            }
        }
    }

    /**
     * 获取好友列表
     */
    private fun getFriendList() {
        // The map is keyed by user id, and each key becomes the bean's msgId.
        IMManage.fetchFriendsInfo(object : EMValueCallBack<Map<String, EMUserInfo>> {
            override fun onSuccess(value: Map<String, EMUserInfo>?) {
                ThreadUtils.runOnUiThread {
                    contactsList.clear()
                    // A null result becomes an empty list.
                    contactsList.addAll(value?.map {
                        CheckUserBean(
                            it.key,
                            it.value.avatarUrl,
                            it.value.nickName,
                            false
                        )
                    } ?: emptyList())
                    (adapter as CreateGroupAdapter).setData(contactsList)
                    finishLoading()
                }
            }

            // On failure, the list is cleared and the empty-content view is shown.
            override fun onError(error: Int, errorMsg: String?) {
                ThreadUtils.runOnUiThread {
                    contactsList.clear()
                    (adapter as CreateGroupAdapter).setData(contactsList)
                    showNoContentView()
                    finishLoading()

                }
            }
        })
    }

    private fun getStoreVipList() {
        // The query uses the current search text and page number, and its result is handled by
        // StoreVipListObserver.
        fire {
            val params = SelectMembersParams(
                getViewBinding().fgcSearch.text.toString(), pageIndex = pageNo
            )
            MerchantNet.selectMembers(params)
        }.observe(this, StoreVipListObserver(this))
    }

}
