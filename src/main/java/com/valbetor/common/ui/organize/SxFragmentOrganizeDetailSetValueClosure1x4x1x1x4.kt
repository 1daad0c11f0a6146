/*
 * Installs an item-click listener on the player adapter when invoked. Clicking an empty slot
 * (userId 0) either shows a toast that the current user has already joined or triggers the pay
 * button. Clicking a real player opens a user tag through reflection.
 */
package com.valbetor.common.ui.organize

import androidx.fragment.app.FragmentActivity
import com.valbetor.common.ui.adapter.SxAdapterODPlayer
import com.valbetor.core.provider.Provider
import com.valbetor.core.widget.showToast
import com.valbetor.shanxian.model.OrganizeDetailBean

/**
 * 玩家点击：
 *   - userId == 0 → 自己已在列表中则提示已上车，否则触发支付按钮。
 *   - 否则 → 反射调用 com.valbetor.shanxian.view.user.UserTag.show 展示该用户。
 */
internal class SxFragmentOrganizeDetailSetValueClosure1x4x1x1x4(
    private val player: SxAdapterODPlayer,
    private val detail: SxFragmentOrganizeDetail,
    private val bean: OrganizeDetailBean,
) : () -> Unit {
    override fun invoke() {
        player.setOnItemClickListener { _, _, index ->
            if (player.getItemData(index).userId == 0L) {
                // A missing or non-numeric provider id becomes 0. That value matches any empty
                // slot, so the toast path is taken.
                val myUserId = Provider.userId?.toLongOrNull() ?: 0L
                val iJoined = player.data.any { it.userId == myUserId }
                if (iJoined) {
                    detail.activity?.let { showToast("你已上车") }
                } else {
                    detail.navBinding.aodNavPay.callOnClick()
                }
            } else {
                // The id passed to show is read from bean.userList at the clicked index, not from
                // the adapter item. A null list or entry yields the string "null".
                val tagCls = Class.forName("com.valbetor.shanxian.view.user.UserTag")
                tagCls.getMethod("show", FragmentActivity::class.java, String::class.java)
                    .invoke(tagCls.newInstance(), detail.requireActivity(), bean.userList?.get(index)?.userId.toString())
            }
        }
    }
}
