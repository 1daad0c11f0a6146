/*
 * Shows a withdrawal form for the account type given by the "platform" argument, loads the balance
 * and account details from WithdrawVM when data is initialised, and submits the entered amount.
 * getPreData stores the available balance in the fwgWithdrawAll view's tag. The withdraw-all
 * button and withdraw() both read it back from there, so until the load finishes they see 0.0.
 * After a successful submit the fragment posts a status bundle to the recipient back-stack entry,
 * if there is one, and navigates up.
 */
package com.valbetor.shanxian.b.view.transaction

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import com.valbetor.core.base.BaseFragment
import com.valbetor.core.base.FragmentResultArgs
import com.valbetor.core.expand.AndroidPair
import com.valbetor.core.network.StateObserver
import com.valbetor.core.widget.input.DecimalDigitsInputFilter
import com.valbetor.core.widget.progress.LProgressDialog
import com.valbetor.core.widget.showToast
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.FragmentWithdrawGoBinding
import com.valbetor.shanxian.b.vm.WithdrawVM
import com.valbetor.shanxian.model.WithdrawPreBean
import com.valbetor.shanxian.model.base.BaseModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat

@AndroidEntryPoint
class WithdrawGoFragment : Hilt_WithdrawGoFragment() {

    private val vm by viewModels<WithdrawVM>()
    /**
     * If there are no arguments or no such key, the platform defaults to 1; the value picks the
     * title and is sent with the withdraw request.
     */
    private val platformType by lazy { arguments?.getInt("platform") ?: 1 }

    override fun onInitView() {
        getViewBinding().run {
            // The title is the label for platform 1 or 2, or a fallback label for anything else,
            // followed by a shared suffix.
            fwgTitle.setTitle(
                when (platformType) {
                    1 -> {
                        "微信"
                    }
                    2 -> {
                        "支付宝"
                    }
                    else -> {
                        "未知"
                    }

                } + "账户提现"
            )

            // The decimal-digit filter applies alongside a hard limit of 8 characters.
            fwgAmount.filters = arrayOf(
                DecimalDigitsInputFilter(),
                InputFilter.LengthFilter(8)
            )
        }
    }

    override fun onInitData() {
        super.onInitData()
        getPreData()
    }

    override fun setClick(vararg view: View?) {
        // The passed views are ignored; only the two buttons handled in onClick get registered.
        super.setClick(getViewBinding().fwgWithdrawAll, getViewBinding().fwgWithdraw)
    }

    override fun onClick(v: View) {
        super.onClick(v)

        when (v.id) {
            R.id.fwg_withdraw -> {
                withdraw()
            }
            R.id.fwg_withdraw_all -> {
                // Fills in the stored balance to two decimals, e.g. a tag of 1234.5 gives
                // "1234.50" and a missing tag gives "0.00".
                getViewBinding().fwgAmount.setText(
                    String.format("%.2f", getViewBinding().fwgWithdrawAll.tag as? Double ?: 0.0)
                )
            }
        }

    }

    private fun getPreData() {
        vm.toWithdrawInfoPage(platformType).observe(this, object :
            StateObserver<WithdrawPreBean?>() {
            override fun onDataChanged(data: WithdrawPreBean?) {
                super.onDataChanged(data)
                // Null data leaves the views and the tag unchanged.
                data?.run {
                    // account name on the first line, account number (smaller, secondary colour) on the second
                    val bankText = SpannableString(
                        (if (name.isNullOrEmpty() || name == "null") "未知账户" else name) +
                                "\n" + acountNo
                    )
                    // Both spans start at the first newline, so only the account-number line is
                    // recoloured and resized.
                    bankText.setSpan(
                        ForegroundColorSpan(requireContext().getColor(R.color.textColorSecond)),
                        bankText.indexOf("\n"), bankText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    bankText.setSpan(
                        AbsoluteSizeSpan(12, true),
                        bankText.indexOf("\n"), bankText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    getViewBinding().fwgBank.text = bankText
                    // Below 1000 the balance shows two fixed decimals (999.5 → "999.50"); from
                    // 1000 up it gets grouping and at most two optional decimals (1234.5 →
                    // "1,234.5"); null shows "0.00".
                    getViewBinding().fwgWithdrawAvailable.text =
                        "可提现金额  ￥" + when {
                            availableAmount == null -> "0.00"
                            (availableAmount ?: 0.0) < 1000 -> String.format(
                                "%.2f", availableAmount
                            )
                            else -> DecimalFormat("#,###.##").format(
                                availableAmount ?: 0.0
                            )
                        }

                    //记录
                    getViewBinding().fwgWithdrawAll.tag = availableAmount
                }
            }
        })
    }

    private fun withdraw() {
        // Reads the balance cached by getPreData; if that has not loaded, this is 0.0 and every
        // positive amount is rejected below.
        val withdrawAmount = getViewBinding().fwgWithdrawAll.tag as? Double ?: 0.0
        var postMoney =
            (getViewBinding().fwgAmount.text.toString().toDoubleOrNull() ?: 0.0) * 100 / 100

        // Empty or non-numeric input parses to 0.0 and stops here with no message.
        if (postMoney <= 0) {
            return
        }

        // An amount above the cached balance also returns silently.
        if (postMoney > withdrawAmount) {
            return
        }

        activity?.run {
            // The progress dialog is a shared singleton, so it is shown only if not already
            // visible; onComplete closes it.
            if (!LProgressDialog.getInstance().isShowing) {
                LProgressDialog.getInstance().builder().setCancelable(false).show()
            }
        }

        // The amount is sent as Double.toString, e.g. 12.5 becomes "12.5".
        vm.doWechatWithdraw(platformType, postMoney.toString())
            .observe(this,
                object : StateObserver<Any?>() {
                    override fun onDataChanged(data: Any?) {
                        super.onDataChanged(data)

                        getString(
                            R.string.withdraw_tip
                        ).run {
                            activity?.let { showToast(this) }
                        }

                        val bundle = bundleOf("status" to 1)
                        // A result is posted only when the arguments carry a positive recipientId.
                        // It goes as AndroidPair(requestCode, status 1) into that back-stack
                        // entry's savedStateHandle, keyed by the request code as a string.
                        FragmentResultArgs(arguments).takeIf { it.recipientId > 0 }?.let { args ->
                            Navigation.findNavController(requireView())
                                .getBackStackEntry(args.recipientId)
                                .savedStateHandle.getLiveData<Any>(args.requestCode.toString())
                                .postValue(AndroidPair(args.requestCode, bundle))
                        }

                        // With no view, the activity's back handling is used; if navigateUp has
                        // nothing to pop, the activity is finished.
                        if (view == null) {
                            requireActivity().onBackPressed()
                        } else if (!Navigation.findNavController(requireView()).navigateUp()) {
                            requireActivity().finish()
                        }
                    }

                    // Dismisses the dialog opened in withdraw() once the request completes.
                    override fun onComplete(res: BaseModel<Any?>) {
                        super.onComplete(res)
                        activity?.let {
                            if (LProgressDialog.getInstance().isShowing) {
                                LProgressDialog.getInstance().dismiss()
                            }
                        }
                    }
                })
    }
}
