/*
 * Hides follow-section buttons based on the page total of followed users, with a null page or
 * total counted as zero.
 */
package com.valbetor.common.ui.organize

import android.view.View
import com.valbetor.common.databinding.IncludeAodFollowBinding
import com.valbetor.shanxian.model.UserInfoBean
import com.valbetor.shanxian.model.base.Page

/**
 * 按关注人数决定是否隐藏"更多"和代付按钮。
 */
internal class SxFragmentOrganizeDetailGetFollowingUserOnCompleteClosure1x1x2(
    private val data: Page<UserInfoBean>?,
    private val binding: IncludeAodFollowBinding,
) : () -> Unit {
    override fun invoke() {
        // With a total of 3, only more hides; with 0 or null data, both hide. Nothing is ever made
        // visible here.
        if ((data?.total ?: 0) <= 4) {
            binding.aodFollowMore.visibility = View.GONE
        }
        if ((data?.total ?: 0) <= 0) {
            binding.aodPayForFriends.visibility = View.GONE
        }
    }
}
