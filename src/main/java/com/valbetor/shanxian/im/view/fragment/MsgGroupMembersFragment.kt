/*
 * Shows the members of one group in a list with pull-to-refresh turned off. Group info is fetched
 * on an IO coroutine, and then the user info for each member is requested. Each entry is placed in
 * the adapter's data with the owner first and admins next, tagged through setExt. The coroutine
 * loops until the user info callback has run, and its completion handler then refreshes the
 * adapter on the UI thread.
 */
package com.valbetor.shanxian.im.view.fragment

import androidx.lifecycle.lifecycleScope
import com.valbetor.core.base.BaseListFragment
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.databinding.LayoutTitleRvBinding
import com.valbetor.shanxian.im.manage.IMManage
import com.valbetor.shanxian.im.view.adapter.MsgGroupMembersAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MsgGroupMembersFragment : BaseListFragment<LayoutTitleRvBinding>() {
    /**
     * Falls back to an empty id when the fragment has no arguments or no groupId entry.
     */
    private val groupId by lazy { arguments?.getString("groupId") ?: "" }

    override fun onInitData() {
        super.onInitData()

        viewBinding.ltrLv.refreshLayout.isEnabled = false
    }

    override fun onRvAdapter(): BaseRvAdapter<*> {
        return MsgGroupMembersAdapter(viewBinding.ltrLv.rv)
    }

    override fun getListData() {
        lifecycleScope.launch(Dispatchers.IO) {
            val groupInfo = IMManage.getGroupInfoFromServer(groupId)

            var finishLoadUserFlag = false

            val inviterIds = groupInfo.members

            IMManage.getUsersInfo(inviterIds.toTypedArray()) {
                for ((index, info) in it.values.withIndex()) {
                    if (info.userId == groupInfo.owner) {
                        info.setExt("OWNER")
                        (adapter as MsgGroupMembersAdapter).data.add(0, info)
                    } else {
                        val exists = groupInfo.adminList.any { it == info.userId }

                        if (exists) {
                            // Admins are inserted at index min(1, size), which is 0 on an empty
                            // list and 1 otherwise. For callback order admin A1, owner O, admin
                            // A2, member M, the list grows as [A1], [O, A1], [O, A2, A1], [O, A2,
                            // A1, M], so later admins land ahead of earlier ones.
                            info.setExt("ADMIN")
                            (adapter as MsgGroupMembersAdapter).data.add(minOf(1, (adapter as MsgGroupMembersAdapter).data.size), info)
                        } else {
                            (adapter as MsgGroupMembersAdapter).data.add(info)
                        }
                    }

                    if (index == (it.size - 1)) {
                        finishLoadUserFlag = true
                    }
                }
                // Also set after the loop, so a result with no entries still ends the wait below.
                finishLoadUserFlag = true
            }

            // Wait until the user info callback has processed every member
            do {

            } while (!finishLoadUserFlag)
        }.invokeOnCompletion {
            requireActivity().runOnUiThread { (adapter as MsgGroupMembersAdapter).notifyDataSetChanged() }
        }
    }

}
