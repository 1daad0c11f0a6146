/*
 * Hides both the more button and the pay-for-friends button in the follow section on every call,
 * whatever the follower data.
 */
package com.valbetor.common.ui.organize

import android.view.View
import com.valbetor.common.databinding.IncludeAodFollowBinding

/**
 * 隐藏关注区的"更多"和代付按钮。
 */
internal class SxFragmentOrganizeDetailGetFollowingUserOnCompleteClosure1x1x1(
    private val binding: IncludeAodFollowBinding,
) : () -> Unit {
    override fun invoke() {
        binding.aodFollowMore.visibility = View.GONE
        binding.aodPayForFriends.visibility = View.GONE
    }
}
