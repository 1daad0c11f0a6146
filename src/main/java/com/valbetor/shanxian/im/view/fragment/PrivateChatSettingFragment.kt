/*
 * Private chat settings for one user: a blacklist switch and a report entry. The switch starts
 * checked when IMManage's blacklist holds userId. Its touch listener asks for confirmation before
 * blocking but unblocks without asking, and both changes go through switchBlackList. Tapping
 * report opens the report navigation graph for this user.
 */
package com.valbetor.shanxian.im.view.fragment

import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import com.valbetor.core.base.BaseFragment
import com.valbetor.core.network.StateObserver
import com.valbetor.core.network.fire
import com.valbetor.core.view.NavActivity
import com.valbetor.core.view.SXDialog
import com.valbetor.network.CommonNet
import com.valbetor.shanxian.im.R
import com.valbetor.shanxian.im.databinding.FragmentPrivateChatSettingBinding
import com.valbetor.shanxian.im.manage.IMManage

class PrivateChatSettingFragment : BaseFragment<FragmentPrivateChatSettingBinding>() {
    private val userId by lazy { arguments?.getString("userId") ?: "" }

    override fun onInitData() {
        super.onInitData()

        // orEmpty treats a null blacklist as empty, so the switch then starts unchecked.
        viewBinding.fcsBlacklist.isChecked = IMManage.getBlacklist().orEmpty().contains(userId)
    }

    override fun onInitView() {

    }

    override fun setClick(vararg view: View?) {
        // Only the report row is registered for onClick; the views passed in are not used.
        super.setClick(viewBinding.fcsReport)

        // An OnTouchListener runs before the switch's own touch handling, so on ACTION_UP
        // isChecked still holds the state from before this tap toggles it.
        viewBinding.fcsBlacklist.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // 用户操作结束
                // 操作黑名单功能
                if (!viewBinding.fcsBlacklist.isChecked) {
                    // 选中时执行拉黑操作
                    SXDialog(requireContext()).builder().setContent("拉黑好友")
                        .setTips("拉黑后将不会受到对方发来的消息，是否确认？")
                        .setOnClickListener({
                            // 执行拉黑操作
                            switchBlackList(true)
                        }) {
                            // Cancelling the dialog puts the switch back to unchecked after the
                            // tap has toggled it on.
                            viewBinding.fcsBlacklist.isChecked = false
                        }
                        .show()
                } else {
                    // 解除拉黑
                    switchBlackList(false)
                }
            }

            // Returning false lets the switch handle the event itself, so it still toggles.
            return@setOnTouchListener false
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)

        when (v.id) {
            // The navigation graph and its start destination are looked up by resource name at
            // runtime, and reportType 1 is sent with the user id as targetId.
            R.id.fcs_report -> {
                // 跳转到举报页面
                NavActivity.startUp(
                    requireContext(),
                    requireContext().resources.getIdentifier(
                        "report_navigation",
                        "navigation",
                        requireContext().packageName
                    ), bundleOf(
                        Pair("targetId", userId),
                        Pair("reportType", 1)
                    ), requireContext().resources.getIdentifier(
                        "fragment_report",
                        "id",
                        requireContext().packageName
                    )
                )
            }
            R.id.fcs_blacklist -> {

            }
            else -> {}
        }
    }

    /**
     * Sends the block flag for userId through CommonNet inside fire, observed for this fragment's
     * lifecycle. The flag is true from the confirmed block dialog and false from an unblock tap.
     */
    internal fun switchBlackList(block: Boolean) {
        fire {
            CommonNet.switchBlackList(userId, block)
        }.observe(this, object : StateObserver<String>() {
            override fun onDataChanged(data: String?) {
                super.onDataChanged(data)
            }
        })
    }
}
