/*
 * Builds the custom view for the phone login page. The title's back action and the switch control
 * both quit the page, and the switch also sets a 3021 result before the host finishes.
 */
package com.valbetor.common.ui.auth

import android.app.Activity
import android.content.Intent
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.valbetor.core.databinding.ActivityPhoneAuthBinding

/**
 * 一键登录授权页配置
 */
class PhoneAuthConfig(private val activity: Activity, private val helper: PhoneNumberAuthHelper) {

    /**
     * 配置授权页：返回关闭授权页，“切换”改用验证码登录
     */
    fun configAuthPage() {
        val binding = ActivityPhoneAuthBinding.inflate(activity.layoutInflater)
        binding.apaTitle.setOnBackClick { close(false) }
        binding.apaSwitch.setOnClickListener { close(true) }
        helper.setAuthPageView(binding.root)
    }

    private fun close(switchToSms: Boolean) {
        helper.quitLoginPage()
        // The result and finish apply only when the host is a PhoneAuthActivity; any other host
        // only has the login page quit.
        if (activity is PhoneAuthActivity) {
            if (switchToSms) {
                activity.setResult(3021, Intent().putExtra("status", 2))
            }
            activity.finish()
        }
    }
}
