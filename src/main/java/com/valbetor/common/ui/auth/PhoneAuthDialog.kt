/*
 * Runs the phone-number login page over the current activity and passes the login token to a
 * caller-supplied callback. onCallback stores the callback, has PhoneAuthConfig install the page
 * view, then asks the helper for a token. The helper is built lazily and reports back through
 * mTokenResultListener. On every handled outcome the listener quits the page and detaches itself
 * from the helper.
 */
package com.valbetor.common.ui.auth

import android.app.Activity
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.valbetor.core.widget.showToast

/**
 * 本机号码一键登录（在当前页面上弹出授权页），成功后回调登录token
 */
class PhoneAuthDialog(private val activity: Activity) {

    /**
     * Set by onCallback and invoked on the UI thread with the token, or with an empty string when
     * the token is null.
     */
    private var callback: ((String) -> Unit)? = null

    private val mTokenResultListener = object : TokenResultListener {
        override fun onTokenSuccess(s: String?) {
            try {
                val result: TokenRet = TokenRet.fromJson(s)
                // Any other code on the success path does nothing, so the page stays open.
                if ("600000" == result.code) {
                    mPhoneNumberAuthHelper.quitLoginPage()
                    mPhoneNumberAuthHelper.setAuthListener(null)
                    activity.runOnUiThread { callback?.invoke(result.token ?: "") }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onTokenFailed(s: String?) {
            try {
                val tokenRet: TokenRet? = TokenRet.fromJson(s)
                // The toast shows for every code except 700000, including a null parse result; a
                // parse exception skips the toast, but the page is still closed below.
                if ("700000" != tokenRet?.code) {
                    showToast("一键登录失败，请使用验证码登录")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mPhoneNumberAuthHelper.quitLoginPage()
            mPhoneNumberAuthHelper.setAuthListener(null)
        }
    }

    /**
     * Created on first use inside onCallback with the listener above; the SDK key depends on
     * whether the package name equals one specific value.
     */
    private val mPhoneNumberAuthHelper: PhoneNumberAuthHelper by lazy {
        PhoneNumberAuthHelper.getInstance(activity, mTokenResultListener).apply {
            val secret = if (activity.packageName == "com.valbetor.shanxian.b") {
                "YOUR_AUTH_SDK_SECRET_B"
            } else {
                "YOUR_AUTH_SDK_SECRET"
            }
            setAuthSDKInfo(secret)
        }
    }

    /**
     * 拉起授权页，取得token后回调
     */
    fun onCallback(callback: (String) -> Unit): PhoneAuthDialog {
        this.callback = callback
        // The page view is set before the token request so it is in place when the page opens.
        PhoneAuthConfig(activity, mPhoneNumberAuthHelper).configAuthPage()
        mPhoneNumberAuthHelper.getLoginToken(activity, 3000)
        return this
    }
}
