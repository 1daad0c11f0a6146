/*
 * Runs the notification settings screen through NotifySettingVM, which is scoped to this fragment
 * and injected with Hilt. onInitData queries the saved settings and sets five switches from them.
 * A tap on fnSelect opens ReceiverFragment as a dialog. A tap on any of the five switches sends
 * the current state of all five back through modifySetInfo.
 */
package com.valbetor.shanxian.b.view.setting

import android.view.View
import androidx.fragment.app.viewModels
import com.valbetor.core.base.BaseNavFragment
import com.valbetor.core.network.StateObserver
import com.valbetor.shanxian.b.databinding.FragmentNorifyBinding
import com.valbetor.shanxian.b.vm.NotifySettingVM
import com.valbetor.shanxian.model.StoreNotifySettingBean
import com.valbetor.shanxian.model.StoreSettingModifyParams
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingNotifyFragment : Hilt_SettingNotifyFragment() {
    private val vm: NotifySettingVM by viewModels()

    override fun onInitView() {
        super.onInitView()
    }

    override fun onInitData() {
        super.onInitData()
        getSetInfo()
    }

    override fun setClick(vararg view: View?) {
        super.setClick(
            viewBinding.fnSelect,
            viewBinding.fnOrganized,
            viewBinding.fnOrders,
            viewBinding.fnHelp,
            viewBinding.fnJump,
            viewBinding.fnStart
        )
    }

    override fun onClick(v: View) {
        super.onClick(v)

        if (v == viewBinding.fnSelect) {
            // The dialog goes through the activity's fragment manager under the tag
            // "ReceiverFragment".
            ReceiverFragment().show(requireActivity().supportFragmentManager, "ReceiverFragment")
        } else if (v == viewBinding.fnSelect || v == viewBinding.fnOrganized || v == viewBinding.fnOrders ||
            v == viewBinding.fnHelp || v == viewBinding.fnJump || v == viewBinding.fnStart
        ) {
            // A CompoundButton flips its checked state before its click listener runs, so the
            // values sent already include this tap.
            modifySetInfo()
        }
    }

    private fun getSetInfo() {
        // Using the fragment as the lifecycle owner ties delivery of the result to this fragment's
        // lifecycle.
        vm.queryNoticeSetInfo().observe(this, object : StateObserver<StoreNotifySettingBean?>() {
            override fun onDataChanged(data: StoreNotifySettingBean?) {
                super.onDataChanged(data)
                // If data is null, the switches keep their layout defaults.
                if (data != null) {
                    // Only a value of exactly 1 turns a switch on. For example, publishTeamBtn of
                    // 0, 2 or null all leave fnOrganized unchecked.
                    viewBinding.fnOrganized.isChecked = data.publishTeamBtn != null && data.publishTeamBtn == 1
                    viewBinding.fnOrders.isChecked =
                        data.acceptOrderBtn != null && data.acceptOrderBtn == 1
                    viewBinding.fnHelp.isChecked =
                        data.rescueTeamBtn != null && data.rescueTeamBtn == 1
                    viewBinding.fnStart.isChecked =
                        data.startTeamBtn != null && data.startTeamBtn == 1
                    viewBinding.fnJump.isChecked =
                        data.jumpTeamBtn != null && data.jumpTeamBtn == 1
                }
            }
        })
    }

    private fun modifySetInfo() {
        // The arguments are positional in the order start, orders, organized, jump, help. This is
        // not the order the query reads them in, so the constructor's parameter order must match
        // it.
        vm.modifyNoticeSetInfo(
            StoreSettingModifyParams(
                if (viewBinding.fnStart.isChecked) 1 else 0,
                if (viewBinding.fnOrders.isChecked) 1 else 0,
                if (viewBinding.fnOrganized.isChecked) 1 else 0,
                if (viewBinding.fnJump.isChecked) 1 else 0,
                if (viewBinding.fnHelp.isChecked) 1 else 0
            )
        ).observe(this, object : StateObserver<Any?>() {
            // The result goes only to the base StateObserver handling. The switches are left as
            // the user set them.
            override fun onDataChanged(data: Any?) {
                super.onDataChanged(data)
            }
        })
    }
}
