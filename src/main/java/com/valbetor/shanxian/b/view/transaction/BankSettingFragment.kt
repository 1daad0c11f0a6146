/*
 * Shows and edits a shop's settlement bank card. When data is initialised, it loads the saved card
 * into the form and fetches the province/city tree. Pickers and two result screens then fill both
 * the visible fields and vm.saveSettlementInfoParams. That params object is the shared state:
 * getDetailInfo seeds it, each picker or returned result overwrites its matching fields, and
 * modifyInfo validates and submits it. Request codes 3003 and 2730 link the bank-list and
 * bank-branch navigations to their branches in onFragmentResult.
 */
package com.valbetor.shanxian.b.view.transaction

import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.valbetor.core.base.BaseFragment
import com.valbetor.core.network.ServerDataStatus
import com.valbetor.core.network.StateObserver
import com.valbetor.core.provider.Provider
import com.valbetor.core.widget.LinkagePicker
import com.valbetor.core.widget.ListPicker
import com.valbetor.core.widget.progress.LProgressDialog
import com.valbetor.core.widget.showToast
import com.valbetor.network.UserNet
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.FragmentBankSettingBinding
import com.valbetor.shanxian.b.vm.WithdrawVM
import com.valbetor.shanxian.model.Bank
import com.valbetor.shanxian.model.BankBranchBean
import com.valbetor.shanxian.model.ProvinceCityBean
import com.valbetor.shanxian.model.SettlementBankDetailBean
import com.valbetor.shanxian.model.base.BaseModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 说明: 银行卡设置
 */
@AndroidEntryPoint
class BankSettingFragment : Hilt_BankSettingFragment() {

    /**
     * Holds saveSettlementInfoParams, which the loaded detail, every picker and both screen
     * results write into and which modifyInfo reads and submits.
     */
    private val vm: WithdrawVM by viewModels()

    // 城市列表
    private val cities = arrayListOf<ProvinceCityBean>()

    override fun onInitView() {

    }

    /**
     * Both loads start together and neither waits for the other, so the city picker shows empty
     * lists if it is opened before getCity has added any areas.
     */
    override fun onInitData() {
        super.onInitData()
        getDetailInfo()
        getCity()
    }

    /**
     * Ignores the views passed in and hands the base implementation this screen's six clickable
     * views instead.
     */
    override fun setClick(vararg view: View?) {
        super.setClick(
            viewBinding.fbsBtnCategory,
            viewBinding.fbsBtnCity,
            viewBinding.fbsBtnRegister,
            viewBinding.fbsBtnCardCategory,
            viewBinding.fbsBtnFullName,
            viewBinding.fbsSubmit
        )
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.fbs_btn_category -> {
                ListPicker(requireContext()).builder()
                    .setListData(arrayListOf("对私账户", "对公账户"))
                    .setTitle("账户类型选择")
                    .setConfirmListener {
                        // it[0] is the selected row index. Row 0 (对私账户, personal) stores
                        // accountType 75, and any other row (对公账户, corporate) stores 74.
                        // getDetailInfo maps 74 and 75 back to the same texts.
                        viewBinding.fbsAccountCategory.text = when (it[0]) {
                            0 -> {
                                vm.saveSettlementInfoParams.accountType = 75
                                "对私账户"
                            }

                            else -> {
                                vm.saveSettlementInfoParams.accountType = 74
                                "对公账户"
                            }
                        }
                    }
                    .show()
            }

            R.id.fbs_btn_city -> {
                LinkagePicker(requireContext()).builder()
                    .setListData(
                        cities.map { it.name ?: "" },
                        cities.map { item -> item.childList?.map { it.name ?: "" } ?: emptyList() }
                    )
                    .setConfirmListener {
                        // it[0] picks the province and it[1] picks the city inside that province's
                        // childList. Only the city's name and id are kept, and the id becomes
                        // bankAddressCode, which modifyInfo requires. If childList is null,
                        // nothing changes.
                        cities[it[0]].childList?.get(it[1])?.run {
                            viewBinding.fbsCity.text = name ?: ""
                            vm.saveSettlementInfoParams.bankAddressCode = id ?: ""
                        }
                    }.show()
            }

            R.id.fbs_btn_register -> {
                // The bank chosen on the list screen comes back through onFragmentResult under the
                // same request code, 3003.
                navForResult(R.id.fragment_bank_list, 3003)
            }

            R.id.fbs_btn_card_category -> {

                ListPicker(requireContext()).builder()
                    .setTitle("卡类型")
                    .setListData(arrayListOf("信用卡", "借记卡"))
                    .setConfirmListener {
                        // Row 0 stores accountDc "CC" (信用卡, credit card) and other rows store "DC"
                        // (借记卡, debit card). getDetailInfo reads the same codes back into text.
                        viewBinding.fbsCardCategory.text = when (it[0]) {
                            0 -> {
                                vm.saveSettlementInfoParams.accountDc = "CC"
                                "信用卡"
                            }

                            else -> {
                                vm.saveSettlementInfoParams.accountDc = "DC"
                                "借记卡"
                            }
                        }
                    }
                    .show()
            }

            R.id.fbs_btn_full_name -> {
                val bankName = viewBinding.fbsRegisterBank.text
                // The branch screen needs a bank to search in, so it opens only after a register
                // bank is shown. It receives the bank name under "bankName", and its result
                // returns with code 2730.
                if (bankName.isNullOrEmpty()) {
                    activity?.let { showToast(getString(R.string.register_bank_hint)) }
                    return
                }
                navForResult(
                    R.id.fragment_bank_branch,
                    2730,
                    bundleOf("bankName" to viewBinding.fbsRegisterBank.text.toString())
                )
            }

            R.id.fbs_submit -> {
                modifyInfo()
            }
        }
    }

    override fun onFragmentResult(requestCode: Int, data: Bundle) {
        super.onFragmentResult(requestCode, data)
        when (requestCode) {
            3003 -> {
                // The template turns a null id into an empty string. That empty bankId then stops
                // submission in modifyInfo with the register-bank hint.
                data.getParcelable<Bank>("data")?.run {
                    viewBinding.fbsRegisterBank.text = name ?: ""
                    vm.saveSettlementInfoParams.bankName = name ?: ""
                    vm.saveSettlementInfoParams.bankId = "${id ?: ""}"
                }
            }

            2730 -> {
                // The branch full name fills both the visible field and bankBranchName. modifyInfo
                // rejects the form unless both bankBranchId and bankBranchName are non-empty.
                data.getParcelable<BankBranchBean>("data")?.run {
                    viewBinding.fbsFullName.text = bank_full_name ?: ""
                    vm.saveSettlementInfoParams.bankBranchId = bank_branch_id ?: ""
                    vm.saveSettlementInfoParams.bankBranchName = bank_full_name ?: ""
                }
            }
        }
    }

    /**
     * 获取卡信息
     */
    private fun getDetailInfo() {
        // Observes with the fragment as lifecycle owner. When data arrives, it fills the form, the
        // status badge and the status line. It then copies every loaded value into
        // saveSettlementInfoParams, so an unchanged form can be resubmitted as is.
        vm.querySettlementInfo(1).observe(this, object : StateObserver<SettlementBankDetailBean>() {
            override fun onDataChanged(data: SettlementBankDetailBean?) {
                super.onDataChanged(data)
                data?.run {
                    // An unrecognised accountType shows empty text. A null one becomes -1 in the
                    // params below, which blocks submit until a type is picked.
                    viewBinding.fbsAccountCategory.text = when (accountType) {
                        74 -> {
                            "对公账户"
                        }

                        75 -> {
                            "对私账户"
                        }

                        else -> ""
                    }

                    viewBinding.fbsCity.text = bankAddress ?: ""
                    viewBinding.fbsBankNumber.setText(accountNumber ?: "")
                    viewBinding.fbsRegisterBank.text = bankName
                    viewBinding.fbsCardCategory.text = when (accountDc) {
                        "DC" -> {
                            "借记卡"
                        }

                        "CC" -> {
                            "信用卡"
                        }

                        else -> ""
                    }
                    viewBinding.fbsFullName.text = bankBranchName ?: ""
                    viewBinding.fbsRegisterName.setText(accountName ?: "")

                    // 设置状态显示
                    var statusText = ""
                    // "#FFCE44" stays as the color for status 1 and for unknown statuses; statuses
                    // 2 and 3 replace it with their own colors.
                    var color = "#FFCE44"
                    when (status) {
                        1 -> {
                            statusText = "审核中"
                        }

                        2 -> {
                            statusText = "审核\n已通过"
                            color = "#38D647"
                        }

                        3 -> {
                            statusText = "审核\n未通过"
                            color = "#FF4747"
                        }

                        else -> {
                            // For unknown statuses the badge is hidden. Because statusText stays
                            // empty, the block below never makes it visible again.
                            viewBinding.fbsStatus.visibility = View.INVISIBLE
                        }
                    }

                    val statusTextRe = when (status) {
                        1 -> {
                            "系统汇款验证中"
                        }

                        2 -> {
                            "系统汇款成功"
                        }

                        3 -> {
                            "系统汇款失败"
                        }

                        else -> {
                            "未知状态"
                        }
                    }

                    // One parsed color tints the badge text, the badge background and the
                    // status-line span. For example, status 3 gives "#FF4747" on all three.
                    val statusColor = Color.parseColor(color)
                    if (statusText.isNotEmpty()) {
                        // The fade-in runs only when the badge was not already visible, so
                        // reloading with a known status does not replay the animation.
                        if (viewBinding.fbsStatus.visibility != View.VISIBLE) {
                            // 淡入显示状态
                            viewBinding.fbsStatus.visibility = View.VISIBLE
                            ObjectAnimator.ofFloat(viewBinding.fbsStatus, "alpha", 0f, 1f).also {
                                it.addListener(BankSettingFragmentGetDetailInfoClosure1x1(viewBinding.fbsStatus))
                            }.setDuration(300).start()
                        }
                        viewBinding.fbsStatusIcon.text = statusText
                        viewBinding.fbsStatusIcon.setTextColor(statusColor)
                        viewBinding.fbsStatusIcon.backgroundTintList =
                            ColorStateList.valueOf(statusColor)
                    }

                    // For status 2 the text is "微信审核状态：系统汇款成功". indexOf finds the full-width
                    // colon, so the span colors the colon and everything after it, while the label
                    // before it keeps its default color.
                    val spannable =
                        SpannableString("微信审核状态：$statusTextRe")
                    val colorSpan = ForegroundColorSpan(statusColor)
                    spannable.setSpan(
                        colorSpan,
                        spannable.indexOf("："),
                        spannable.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    viewBinding.fbsStatusText.text = spannable


                    // Null strings become empty and a null accountType becomes -1. This lets
                    // modifyInfo's checks point at whatever the server copy still lacks.
                    vm.saveSettlementInfoParams.accountType = accountType ?: -1
                    vm.saveSettlementInfoParams.accountDc = accountDc ?: ""
                    vm.saveSettlementInfoParams.bankId = bankId ?: ""
                    vm.saveSettlementInfoParams.bankName = bankName ?: ""
                    vm.saveSettlementInfoParams.bankAddressCode = bankAddressCode ?: ""
                    vm.saveSettlementInfoParams.bankBranchId = bankBranchId ?: ""
                    vm.saveSettlementInfoParams.bankBranchName = bankBranchName ?: ""
                    vm.saveSettlementInfoParams.accountName = accountName ?: ""
                    vm.saveSettlementInfoParams.accountNumber = accountNumber ?: ""
                    vm.saveSettlementInfoParams.shopId = shopId ?: ""
                }
            }
        })
    }

    /**
     * 获取城市列表
     */
    private fun getCity() {
        // Runs the area query on the IO dispatcher and appends the returned areas to cities, which
        // the city picker reads at click time. A null response does nothing.
        lifecycleScope.launch(Dispatchers.IO) {
            UserNet.queryAllArea()?.run {
                // Only a 200 code adds data; any other code shows the server's msg and leaves
                // cities unchanged.
                if (code == ServerDataStatus.CODE_200.code) {
                    cities.addAll(data ?: emptyList())
                } else {
                    activity?.let { showToast(msg) }
                }
            }
        }
    }

    /**
     * 修改信息
     */
    private fun modifyInfo() {
        // Checks run in form order and stop at the first failure, showing that field's hint. An
        // accountType below zero means no type was loaded or picked.
        if (vm.saveSettlementInfoParams.accountType < 0) {
            activity?.let { showToast(getString(R.string.account_category_hint)) }
            return
        }

        if (vm.saveSettlementInfoParams.bankAddressCode.isNullOrEmpty()) {
            activity?.let { showToast(getString(R.string.province_city_hint)) }
            return
        }


        // The card number is checked on the edit text itself, because the params only receive the
        // typed number after every check has passed.
        if (viewBinding.fbsBankNumber.text.isNullOrEmpty()) {
            activity?.let { showToast(getString(R.string.settlement_bank_number_hint)) }
            return
        }


        if (vm.saveSettlementInfoParams.bankName.isNullOrEmpty() ||
            vm.saveSettlementInfoParams.bankId.isNullOrEmpty()
        ) {
            activity?.let { showToast(getString(R.string.register_bank_hint)) }
            return
        }

        if (vm.saveSettlementInfoParams.accountDc.isNullOrEmpty()) {
            activity?.let { showToast(getString(R.string.card_category_hint)) }
            return
        }


        if (vm.saveSettlementInfoParams.bankBranchId.isNullOrEmpty() ||
            vm.saveSettlementInfoParams.bankBranchName.isNullOrEmpty()
        ) {
            activity?.let { showToast(getString(R.string.bank_full_name_hint)) }
            return
        }


        // The holder name is likewise read from its edit text and copied into accountName only
        // just before saving.
        if (viewBinding.fbsRegisterName.text.isNullOrEmpty()) {
            activity?.let { showToast(getString(R.string.bank_register_name_hint)) }
            return
        }

        // Shows a single non-cancellable progress dialog and skips showing it again if the shared
        // instance is already visible.
        activity?.let {
            if (!LProgressDialog.instance.isShowing()) {
                LProgressDialog.instance.builder().setCancelable(false).show()
            }
        }

        vm.saveSettlementInfoParams.accountNumber = viewBinding.fbsBankNumber.text.toString()
        vm.saveSettlementInfoParams.accountName = viewBinding.fbsRegisterName.text.toString()
        // shopId is always overwritten from Provider, replacing any value seeded from the loaded
        // detail.
        vm.saveSettlementInfoParams.shopId = Provider.shopId

        vm.saveSettlementInfo().observe(this, object : StateObserver<Any>() {
            override fun onDataChanged(data: Any?) {
                super.onDataChanged(data)
                activity?.let { showToast("修改成功") }
                // After a successful save the screen closes. With no view it falls back to the
                // activity's back handling; otherwise it pops the navigation stack, and it
                // finishes the activity when there is nothing to pop.
                if (view == null) {
                    requireActivity().onBackPressed()
                } else {
                    if (!Navigation.findNavController(requireView()).navigateUp()) {
                        requireActivity().finish()
                    }
                }
            }

            // Dismisses the progress dialog opened above once the response completes, but only if
            // it is still showing.
            override fun onComplete(res: BaseModel<Any>) {
                super.onComplete(res)
                activity?.let {
                    if (LProgressDialog.instance.isShowing()) {
                        LProgressDialog.instance.dismiss()
                    }
                }
            }
        })
    }
}
