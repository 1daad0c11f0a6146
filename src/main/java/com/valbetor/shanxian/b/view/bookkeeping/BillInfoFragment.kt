/*
 * Shows one bill's details and lets the user delete it. The bill id comes from the "id" argument,
 * and onInitData loads the bill through BookkeepingVM and writes it into the view binding. The
 * delete button opens a confirmation dialog. Confirming deletes the bill, optionally posts a
 * result back to the requesting screen, and then leaves this screen.
 */
package com.valbetor.shanxian.b.view.bookkeeping

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import com.valbetor.core.base.BaseFragment
import com.valbetor.core.base.FragmentResultArgs
import com.valbetor.core.expand.AndroidPair
import com.valbetor.core.network.StateObserver
import com.valbetor.core.view.SXDialog
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.FragmentBillInfoBinding
import com.valbetor.shanxian.b.vm.BookkeepingVM
import com.valbetor.shanxian.model.BillInfoBean
import dagger.hilt.android.AndroidEntryPoint

/**
 * 说明: 账单详情
 */
@AndroidEntryPoint
class BillInfoFragment : Hilt_BillInfoFragment() {

    private val vm: BookkeepingVM by viewModels()

    // 账单id
    private val billId: String by lazy {
        // A missing argument gives an empty id, which is still passed to the view model.
        arguments?.getString("id") ?: ""
    }

    override fun onInitView() {

    }


    override fun onInitData() {
        super.onInitData()

        // 账单详情
        getBillDetail()
    }

    private fun getBillDetail() {

        // Observed with the fragment as the lifecycle owner.
        vm.queryBillInfo(billId).observe(
            this,
            object : StateObserver<BillInfoBean>() {
                override fun onDataChanged(data: BillInfoBean?) {
                    super.onDataChanged(data)

                    // Only a non-null result touches the views.
                    data?.let {

                        // The amount's sign depends only on type. Type "1" with amount 20 shows "-
                        // 20", with a space after the sign, and any other type shows "+".
                        this@BillInfoFragment.getViewBinding().apply {

                            // 备注
                            fbiName.text = data.teamName ?: ""

                            // 金额
                            fbiAmount.text = "${
                                if (data.type == "1") "-" else "+"
                            } ${data.amount}"

                            // 创建
                            fbiInfo.text = "${data.createTime}\n${data.teamName}\n${data.remark}"
                        }

                    }
                }
            }
        )
    }

    override fun setClick(vararg view: View?) {
        // Ignores the views passed in and registers only the delete button with the base class
        // click handling.
        super.setClick(this.getViewBinding().fbiDelete)
    }

    override fun onClick(v: View) {
        super.onClick(v)

        when (v.id) {
            // 删除账单
            R.id.fbi_delete -> {

                SXDialog(requireContext()).builder()
                    .setContent("确定删除该账单吗？")
                    .setTips("删除后将无法找回")
                    .setOnClickListener({
                        // Deletion runs only from the dialog's confirm callback, never directly
                        // from the button.
                        onDeleteBill()
                    }).show()

            }
        }
    }


    /**
     * 删除账单
     */
    private fun onDeleteBill() {

        vm.delBillInfo(billId).observe(
            this,
            object : StateObserver<Any>() {
                override fun onDataChanged(data: Any?) {
                    super.onDataChanged(data)

                    data?.let {

                        // The result bundle is the fragment's own arguments, or an empty bundle
                        // when there are none.
                        val arg = this@BillInfoFragment.arguments ?: Bundle()
                        FragmentResultArgs(this@BillInfoFragment.arguments)
                            .takeIf {
                                // A result is posted only when the arguments name a recipient id
                                // above 0. It goes to that back stack entry's SavedStateHandle,
                                // keyed by the request code, and is paired with the request code
                                // itself.
                                it.recipientId > 0
                            }?.let {

                                Navigation.findNavController(requireView())
                                    .getBackStackEntry(it.recipientId)
                                    .savedStateHandle
                                    .getLiveData<AndroidPair<Int, Bundle>>(it.requestCode.toString())
                                    .postValue(AndroidPair(it.requestCode, arg))

                            }

                        // Without a view, the back press is used. Otherwise navigateUp is tried,
                        // and if it has nothing to pop, the whole activity finishes.
                        if (view == null) {
                            requireActivity().onBackPressed()
                        } else if (!Navigation.findNavController(requireView()).navigateUp()) {
                            requireActivity().finish()
                        }
                    }
                }
            }
        )
    }


}
