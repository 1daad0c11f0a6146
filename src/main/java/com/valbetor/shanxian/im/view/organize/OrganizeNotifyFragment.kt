/*
 * Shows team notification messages in a list, under a title bar whose settings icon opens the
 * notification settings screen. Messages are read from the IM store on the IO dispatcher and
 * appended to the adapter on the UI thread. Tapping a row opens the team detail screen in another
 * navigation graph, passing that row's team id. The conversation is marked read on lazy init,
 * separately from loading.
 */
package com.valbetor.shanxian.im.view.organize

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMMessage
import com.valbetor.core.base.BaseListFragment
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.databinding.LayoutTitleRvBinding
import com.valbetor.core.view.NavActivity
import com.valbetor.shanxian.im.R
import com.valbetor.shanxian.im.manage.IMManage
import com.valbetor.shanxian.im.model.ConversationType
import com.valbetor.shanxian.im.view.adapter.OrganizeNotifyAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 团队通知
 */
class OrganizeNotifyFragment : BaseListFragment<LayoutTitleRvBinding>() {

    override fun onInitView() {
        super.onInitView()
        viewBinding.root.setBackgroundColor(Color.parseColor("#F8F8F8"))
        viewBinding.ltrTitle.apply {
            getViewBinding().actionBtn.setImageResource(R.mipmap.ic_setting)
            getViewBinding().actionBtn.visibility = View.VISIBLE
            getViewBinding().actionBtn.imageTintList =
                ColorStateList.valueOf(requireContext().getColor(R.color.textColor))
            setTitle(getString(R.string.msg_organize_notify))
            setOnActionIconClick {
                // The slide animations apply on forward navigation and on popping back.
                Navigation.findNavController(requireView()).navigate(
                    R.id.fragment_organize_notify_setting,
                    null,
                    NavOptions.Builder()
                        .setEnterAnim(com.valbetor.core.R.anim.common_slide_in_right)
                        .setExitAnim(com.valbetor.core.R.anim.common_slide_out_left)
                        .setPopEnterAnim(com.valbetor.core.R.anim.common_slide_in_left)
                        .setPopExitAnim(com.valbetor.core.R.anim.common_slide_out_right)
                        .build()
                )
            }
        }
        // Turns off the swipe-to-refresh gesture, so it never starts a reload.
        viewBinding.ltrLv.refreshLayout.isEnabled = false
    }

    override fun onRvAdapter(): BaseRvAdapter<*> {
        val adapter = OrganizeNotifyAdapter(viewBinding.ltrLv.rv)
        // The team id comes from the adapter at the tapped position.
        adapter.setOnItemClickListener { parent, view, position ->
            // Resources are looked up by name since they live in another module
            NavActivity.startUp(
                requireContext(),
                requireContext().resources.getIdentifier(
                    "organize_navigation", "navigation", requireContext().packageName
                ),
                bundleOf(
                    "teamId" to adapter.getTeamId(position)
                ),
                requireContext().resources.getIdentifier(
                    "fragment_organize_detail", "id", requireContext().packageName
                )
            )
        }
        return adapter
    }

    override fun getListData() {
        lifecycleScope.launch(Dispatchers.IO) {
            // The time cutoff depends on the page: when pageNo is 1 or less, the current time is
            // used; on later pages, the msgTime of the item at position 0 is used.
            val list = IMManage.getChatHistoryFormDao(
                ConversationType.MSG_EXT_ORGANIZE.id,
                EMConversation.EMConversationType.Chat,
                if (pageNo <= 1) System.currentTimeMillis() else (getItemData(0) as EMMessage).msgTime
            ) as List<EMMessage>
            // Adapter changes must run on the main thread. Each result is appended to the existing
            // data, not swapped in.
            requireActivity().runOnUiThread {
                for (d in list) {
                    (adapter as OrganizeNotifyAdapter).data.add(d)
                }
                (adapter as OrganizeNotifyAdapter).notifyDataSetChanged()
                // Checks all adapter data after the append, not just this page, so the empty view
                // appears only when nothing at all has loaded.
                if (getData<EMMessage>().isNullOrEmpty()) {
                    showNoContentView()
                }
            }
        }
    }

    override fun onLazyInit() {
        super.onLazyInit()
        // Marks the team-notification conversation read when the page is first lazily shown.
        IMManage.hasRead(ConversationType.MSG_EXT_ORGANIZE.id)
    }

}
