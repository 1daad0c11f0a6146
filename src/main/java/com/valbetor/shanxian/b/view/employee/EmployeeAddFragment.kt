/*
 * Adds a staff member to the current shop using a phone number and an SMS code. onClick routes the
 * two buttons. The get-code button checks the phone, asks StaffVM for a code and locks itself
 * while a 60-second CountDownTimer runs. The add button checks the phone and code and calls
 * addShopStaff. On success it posts a result bundle to the back-stack entry named in the
 * arguments, then navigates up.
 */
package com.valbetor.shanxian.b.view.employee

import android.os.CountDownTimer
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import com.valbetor.core.base.BaseFragment
import com.valbetor.core.base.FragmentResultArgs
import com.valbetor.core.expand.AndroidPair
import com.valbetor.core.network.StateObserver
import com.valbetor.core.provider.Provider
import com.valbetor.core.widget.showToast
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.FragmentEmployeeAddBinding
import com.valbetor.shanxian.b.vm.StaffVM
import com.valbetor.shanxian.model.base.BaseModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EmployeeAddFragment : Hilt_EmployeeAddFragment() {

    private val vm by viewModels<StaffVM>()

    private val totalTime = 60L

    /**
     * Built once per fragment, so a later start() reuses the same countdown. Its callbacks write
     * to viewBinding, which is why onDestroyView cancels it.
     */
    private val timer = object : CountDownTimer(totalTime * 1000, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            // Shows whole seconds, truncated: 59500 ms left shows 59.
            viewBinding.feaGetVerify.text =
                getString(R.string.resend, (millisUntilFinished / 1000).toString())
        }

        // Also called directly from getVerifyCode when the send returns no data, to unlock the
        // button at once.
        override fun onFinish() {
            viewBinding.feaGetVerify.apply {
                isClickable = true
                isEnabled = true
                isFocusable = true
                alpha = 1f
            }
            viewBinding.feaGetVerify.text = "重新发送"
        }
    }

    override fun onInitView() {
        super.onInitView()

    }

    override fun setClick(vararg view: View?) {
        // Ignores the views passed in and always registers the add and get-code buttons.
        super.setClick(viewBinding.feaAdd, viewBinding.feaGetVerify)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.fea_add -> {
                onAdd()
            }
            R.id.fea_get_verify -> {
                getVerifyCode()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        timer.cancel()
    }

    private fun getVerifyCode() {
        if (viewBinding.feaPhone.text.isNullOrEmpty()) {
            val hint = viewBinding.feaPhone.hint
            if (activity != null) showToast(hint)
            return
        }

        // Accepts 11 digits: a 1, then a digit from 3 to 9, then nine more digits. For example,
        // 13812345678 passes and 12812345678 fails.
        if (!viewBinding.feaPhone.text.toString().matches(Regex("^1[3-9]\\d{9}\$"))) {
            if (activity != null) showToast("无效的手机号")
            return
        }

        // Locked before the request so repeated taps cannot send several codes. Only onFinish
        // unlocks it.
        viewBinding.feaGetVerify.apply {
            isClickable = false
            isEnabled = false
            isFocusable = false
            alpha = 0.6f
        }
        vm.sendSmsForAddStaff(Provider.shopId, viewBinding.feaPhone.text.toString())
            .observe(this, object : StateObserver<Any>() {
                // Tells onComplete whether data arrived, so a failed send can be told apart from a
                // successful one.
                private var sent = false
                override fun onDataChanged(data: Any?) {
                    super.onDataChanged(data)
                    sent = true
                    timer.start()
                }
                override fun onComplete(res: BaseModel<Any>) {
                    super.onComplete(res)
                    if (!sent) timer.onFinish()
                }
            })
    }

    private fun onAdd() {
        if (viewBinding.feaPhone.text.isNullOrEmpty()) {
            val hint = viewBinding.feaPhone.hint
            if (activity != null) showToast(hint)
            return
        }

        if (!viewBinding.feaPhone.text.toString().matches(Regex("^1[3-9]\\d{9}\$"))) {
            if (activity != null) showToast("无效的手机号")
            return
        }

        // The code is only checked for being non-empty here.
        if (viewBinding.feaVerify.text.isNullOrEmpty()) {
            val hint = viewBinding.feaVerify.hint
            if (activity != null) showToast(hint)
            return
        }
        viewBinding.feaAdd.apply {
            isClickable = false
            isEnabled = false
            isFocusable = false
            alpha = 0.6f
        }
        vm.addShopStaff(
            viewBinding.feaPhone.text.toString(),
            viewBinding.feaVerify.text.toString()
        ).observe(this, object : StateObserver<Any>() {
            override fun onDataChanged(res: Any?) {
                super.onDataChanged(res)

                val data = bundleOf("status" to "success")
                // A recipientId of zero or below means no caller is waiting, so no result is
                // posted.
                val arg = FragmentResultArgs(arguments).let { if (it.recipientId <= 0) null else it }
                arg?.also {
                    // The caller's entry gets a pair of the request code and the success bundle,
                    // through the LiveData keyed by that code as a string.
                    Navigation.findNavController(requireView()).getBackStackEntry(it.recipientId)
                        .savedStateHandle.getLiveData<Any>(it.requestCode.toString())
                        .postValue(AndroidPair(it.requestCode, data))
                }

                if (view == null) {
                    requireActivity().onBackPressed()
                } else {
                    // navigateUp returns false when there is nothing to pop, so the activity is
                    // finished instead.
                    if (!Navigation.findNavController(requireView()).navigateUp()) {
                        requireActivity().finish()
                    }
                }
            }
            override fun onComplete(res: BaseModel<Any>) {
                super.onComplete(res)
                // Runs whether or not the add succeeded, so the user can retry.
                viewBinding.feaAdd.apply {
                    isClickable = true
                    isEnabled = true
                    isFocusable = true
                    alpha = 1f
                }
            }
        })
    }
}
