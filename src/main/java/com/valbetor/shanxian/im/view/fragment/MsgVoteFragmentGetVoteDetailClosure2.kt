/*
 * Fills the screen of a MsgVoteFragment from a loaded VoteBean: avatar, a fixed name, the message
 * time, tips and the deadline, then the submit button state and the vote-type title. It writes
 * straight into the fragment's view binding. It finally hands the bean to the fragment's initDm,
 * initMvp or initViolations, chosen by the fragment's voteType. A null bean leaves every view
 * untouched.
 */
package com.valbetor.shanxian.im.view.fragment

import android.net.Uri
import com.bumptech.glide.Glide
import com.valbetor.core.expand.placeholderDrawable
import com.valbetor.core.network.StateObserver
import com.valbetor.shanxian.im.R
import com.valbetor.shanxian.im.model.ChatExtEvent
import com.valbetor.shanxian.im.utils.ChatDateUtils
import com.valbetor.shanxian.model.VoteBean
import java.util.Date

/**
 * msgTime is passed to Date as epoch milliseconds for the time label, and the fragment is also
 * handed to StateObserver.
 */
class MsgVoteFragmentGetVoteDetailClosure2(private val fragment: MsgVoteFragment, private val msgTime: Long) :
    StateObserver<VoteBean>(fragment) {
    override fun onDataChanged(data: VoteBean?) {
        super.onDataChanged(data)

        data?.let {
            // 头像
            val photoUrl = data.avatarOss?.photoUrl
            // Resource URI of the bundled no-avatar image, used when photoUrl is null, empty or
            // the literal text null.
            val defaultAvatar = Uri.parse("android.resource://${fragment.requireContext().applicationContext.packageName}/${R.mipmap.ic_no_avatar}")
                .toString()
            Glide.with(fragment.viewBinding.fdsAvatar.context)
                .load(
                    if (photoUrl.isNullOrEmpty() || photoUrl == "null") defaultAvatar else photoUrl
                )
                .placeholder(placeholderDrawable)
                .error(placeholderDrawable)
                .into(fragment.viewBinding.fdsAvatar)
            // 名字
            fragment.viewBinding.fdsName.text = "店长"
            // 时间
            fragment.viewBinding.fdsTime.text = ChatDateUtils.getTimestampString(fragment.requireContext(), Date(msgTime))
            fragment.viewBinding.fdsTips.text = data.msg ?: ""

            // isVote equal to 1 means a vote was already cast. The button then reads 已评分 for DM
            // and 已投票 for other types, and it is disabled and dimmed to 0.6 alpha. The title is
            // set only in the other branch.
            if (data.isVote == 1) {
                // 已评分/已投票
                fragment.viewBinding.fdsSubmit.text = if (fragment.voteType == ChatExtEvent.CHAT_EXT_VOTE_DM) "已评分" else "已投票"
                fragment.viewBinding.fdsSubmit.apply {
                    isClickable = false
                    isEnabled = false
                    isFocusable = false
                    alpha = 0.6f
                }
            } else {
                // 评分/投票
                if (fragment.voteType != ChatExtEvent.CHAT_EXT_VOTE_DM) {
                    fragment.viewBinding.fdsTitle.setTitle("mvp投票")
                    fragment.viewBinding.fdsSubmit.text = "投票"
                } else {
                    fragment.viewBinding.fdsTitle.setTitle("DM评分")
                    fragment.viewBinding.fdsSubmit.text = "评分"
                }
            }

            fragment.viewBinding.fdsEndTime.text = "截止时间：${data.endTime}"

            // Vote types other than DM, MVP and violations get no further setup.
            when (fragment.voteType) {
                ChatExtEvent.CHAT_EXT_VOTE_DM -> {
                    fragment.initDm(data)
                }
                ChatExtEvent.CHAT_EXT_VOTE_MVP -> {
                    fragment.initMvp(data)
                }
                ChatExtEvent.CHAT_EXT_VIOLATIONS -> {
                    fragment.initViolations(data)
                }
                else -> {}
            }
        }
    }
}
