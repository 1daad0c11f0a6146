/*
 * Lists notification messages in a titled recycler, with SxNotifyVM loading pages and publishing
 * them through dataLiveData to the base class's observer.
 */
package com.valbetor.shanxian.im.view.notify

import androidx.fragment.app.viewModels
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.databinding.LayoutTitleRvBinding
import com.valbetor.shanxian.im.manage.IMManage
import com.valbetor.shanxian.im.model.ConversationType
import com.valbetor.shanxian.im.view.adapter.SxNotifyAdapter
import com.valbetor.shanxian.im.vm.SxNotifyVM
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SxNotifyFragment : Hilt_SxNotifyFragment() {

    private val vm by viewModels<SxNotifyVM>()

    override fun onRvAdapter(): BaseRvAdapter<*> {

        val adapter = SxNotifyAdapter(binding<LayoutTitleRvBinding>().ltrLv.rv)

        return adapter
    }

    override fun onInitData() {
        super.onInitData()
        vm.dataLiveData.observe(this, getLiveData())
    }

    override fun onLazyInit() {
        super.onLazyInit()
        // Notifications are marked read on lazy init, not on data setup; if no conversation exists
        // for the id, the ?. call skips the marking.
        IMManage.getConversation(ConversationType.MSG_EXT_NOTIFICATION.id)?.markAllMessagesAsRead()

    }

    override fun getListData() {
        // Requests the current pageNo from the view model.
        vm.getListData(pageNo)
    }

}
