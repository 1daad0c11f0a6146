package com.valbetor.shanxian.im.view.conversation

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valbetor.core.base.LazyFragment
import com.valbetor.core.view.NavActivity
import com.valbetor.shanxian.im.R
import com.valbetor.shanxian.im.databinding.FragmentConversationBinding
import com.valbetor.shanxian.im.view.base.BaseChatFragment
import com.valbetor.shanxian.resource.databinding.LayoutRvBinding

open class ConversationMerchantFragment :
    LazyFragment<FragmentConversationBinding>() {

    private val tabTexts = arrayOf("对话", "群聊")
    val fragments: Array<BaseChatFragment<LayoutRvBinding>> = arrayOf(
        ConversationMerchantFriendFragment(),
        ConversationMerchantGroupFragment()
    )
    private var groupUnread = 0

    override fun onLazyInit() {
        viewBinding.apply {

            root.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
            fcVp.adapter = VpFragmentAdapter()
            TabLayoutMediator(
                fcTab,
                fcVp
            ) { tab: TabLayout.Tab, position: Int -> tab.text = tabTexts[position] }.attach()
        }
        showGroupUnread()
    }

    inner class VpFragmentAdapter : FragmentStateAdapter(
        requireActivity()
    ) {
        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment = fragments[position]
    }

    /**
     * 群聊未读消息数, 显示在"群聊"标签上
     */
    fun setGroupUnread(count: Int) {
        groupUnread = count
        if (isLoaded && view != null) showGroupUnread()
    }

    private fun showGroupUnread() {
        viewBinding.fcTab.getTabAt(1)?.let { tab ->
            if (groupUnread > 0) {
                tab.orCreateBadge.apply {
                    number = groupUnread
                    isVisible = true
                }
            } else {
                tab.removeBadge()
            }
        }
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            val visibleFragments = fragments.filter { it.isResumed && it.isVisible }
            if (visibleFragments.isEmpty()) return
            val fragment = visibleFragments[0]
            if (fragment is ConversationMerchantFriendFragment) {
                fragment.getSysNotifyConversation(System.currentTimeMillis())
            }
            fragment.onResume()
        }
    }

    override fun setClick(vararg view: View?) {
        super.setClick(
            viewBinding.fcAddBtn
        )
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.fc_add_btn -> {
                NavActivity.startUp(
                    requireContext(),
                    R.navigation.nav_chat_contact_search,
                    fragmentId = R.id.fragment_group_create
                )
            }
        }
    }

}
