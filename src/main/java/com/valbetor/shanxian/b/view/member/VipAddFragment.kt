/*
 * Adds a member from a phone number and a verification code. The get-code button checks the phone
 * number, locks itself, starts a 60-second countdown and asks MemberVM to send a code. When the
 * countdown finishes, the button unlocks. The add button checks the phone number and the code,
 * then calls MemberVM.addMember. When that observer's onDataChanged fires, it returns a success
 * result and goes back. onInitView builds the timer, so it must run before any click, because
 * sendCode and onDestroyView use the lateinit timer.
 */
package com.valbetor.shanxian.b.view.member

import android.os.CountDownTimer
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.valbetor.core.expand.back
import com.valbetor.core.expand.setResult
import com.valbetor.core.network.StateObserver
import com.valbetor.core.widget.showToast
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.FragmentVipAddBinding
import com.valbetor.shanxian.b.vm.MemberVM
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VipAddFragment : Hilt_VipAddFragment() {
    private val vm: MemberVM by viewModels()

    private lateinit var countDownTimer: CountDownTimer
    /**
     * Seconds; times 1000 gives a 60000 ms countdown that ticks every 1000 ms.
     */
    private var totalTime = 60L

    override fun onInitView() {
        countDownTimer = object : CountDownTimer(totalTime * 1000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the remainder, so 59400 ms shows 59.
                viewBinding.fvaGetVerify.text = "${millisUntilFinished / 1000}s后重新获取"
            }

            // Restores the four properties sendCode lowered, so a new code can be requested.
            override fun onFinish() {
                viewBinding.fvaGetVerify.run {
                    isClickable = true
                    isEnabled = true
                    isFocusable = true
                    alpha = 1f
                }
                viewBinding.fvaGetVerify.text = "重新获取"
            }

        }
    }

    override fun setClick(vararg view: View?) {
        // Registers both buttons, whatever views are passed in.
        super.setClick(viewBinding.fvaGetVerify, viewBinding.fvaAdd)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.fva_get_verify -> {
                sendCode()
            }
            R.id.fva_add -> {
                addMember()
            }
        }
    }

    private fun addMember() {
        // Matches exactly 11 digits: a 1, then 3–9, then nine more, so 13812345678 passes and
        // 12812345678 fails.
        val regex = "^1[3-9]\\d{9}$"
        val verify = viewBinding.fvaPhone.text.toString()
        if (!verify.matches(Regex(regex))) {
            activity?.showToast("无效的手机号码")
            return
        }
        // Only emptiness is checked here; the code's content is left to addMember.
        if (viewBinding.fvaVerify.text.isEmpty()) {
            activity?.showToast("请输入验证码")
            return
        }
        vm.addMember(viewBinding.fvaVerify.text.toString(), viewBinding.fvaPhone.text.toString()).observe(this, object : StateObserver<Any>() {
            override fun onDataChanged(data: Any?) {
                super.onDataChanged(data)
                activity?.showToast("添加成功")
                setResult(bundleOf("status" to "success"))
                back()
            }
        })
    }

    private fun sendCode() {
        val regex = "^1[3-9]\\d{9}$"
        val verify = viewBinding.fvaPhone.text.toString()
        if (!verify.matches(Regex(regex))) {
            activity?.showToast("无效的手机号码")
            return
        }
        // Lock the button until the countdown finishes
        viewBinding.fvaGetVerify.run {
            isClickable = false
            isEnabled = false
            isFocusable = false
            alpha = .6f
        }
        // The countdown starts when the request is made, not when the send succeeds.
        countDownTimer.start()

        vm.sendMemberCode(viewBinding.fvaPhone.text.toString()).observe(this, object : StateObserver<Any>() {
            override fun onDataChanged(data: Any?) {
                super.onDataChanged(data)
                activity?.showToast("已发送")
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops onTick and onFinish from touching viewBinding after the view is destroyed.
        countDownTimer.cancel()
    }

}
