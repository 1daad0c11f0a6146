/*
 * Runs one-tap phone login through the gateway auth SDK and reports the result to the starting
 * activity. A successful token comes back with result code 3294 under "token". A failed attempt
 * gets code 3021 with status 2, unless the failure code is "700000", which just closes the screen.
 * The listener must exist before the lazy helper is first read.
 */
package com.valbetor.common.ui.auth

import android.content.Intent

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.valbetor.core.base.BaseActivity
import com.valbetor.core.widget.showToast

import java.util.UUID

import org.json.JSONObject

class PhoneAuthActivity : BaseActivity() {

    /**
     * Must be assigned before mPhoneNumberAuthHelper is first touched, because getInstance
     * captures it there.
     */
    private lateinit var mTokenResultListener: TokenResultListener

    private val mPhoneNumberAuthHelper: PhoneNumberAuthHelper by lazy {
        PhoneNumberAuthHelper.getInstance(this, mTokenResultListener).apply {
            reporter.setLoggerEnable(true)
            // The SDK secret depends on the installed package name, so each build variant
            // authenticates with its own secret.
            val secret = if (packageName == "com.valbetor.shanxian.b") {
                "YOUR_AUTH_SDK_SECRET_B"
            } else {
                "YOUR_AUTH_SDK_SECRET"
            }
            setAuthSDKInfo(secret)
        }
    }

    /**
     * Creating this also creates the helper, so it must not be read before onInitView sets the
     * listener.
     */
    private val mUIConfig: PhoneAuthConfig by lazy { PhoneAuthConfig(this, mPhoneNumberAuthHelper) }

    override fun onInitView() {
        mTokenResultListener = object : TokenResultListener {
            override fun onTokenSuccess(s: String?) {
                // If the token JSON cannot be parsed, the error is only printed and the screen
                // stays open.
                try {
                    val result: TokenRet = TokenRet.fromJson(s)
                    if ("600001" == result.code) {

                    }
                    if ("600000" == result.code) {
                        getResultWithToken(result.token)
                        // Clearing the listener after the token is taken stops later SDK callbacks
                        // from finishing the activity twice.
                        mPhoneNumberAuthHelper.setAuthListener(null)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTokenFailed(s: String?) {
                try {
                    val tokenRet: TokenRet? = TokenRet.fromJson(s)
                    if ("700000" == tokenRet?.code) {
                        finish()
                    } else {
                        showToast("一键登录失败切换到验证码登录")
                        setResult(3021, Intent().putExtra("status", 2))
                        finish()
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                mPhoneNumberAuthHelper.setAuthListener(null)
            }
        }
        // Configuring the UI runs first, and it is what creates the helper with the listener
        // already assigned.
        mUIConfig.configAuthPage()
        mPhoneNumberAuthHelper.getLoginToken(this, 3000)
    }

   fun getResultWithToken(token: String?) {
       // The work is handed to the pool and then posted back, because quitLoginPage, setResult and
       // finish all run on the UI thread.
       ExecutorManager.run {
           runOnUiThread(Runnable {
               mPhoneNumberAuthHelper.quitLoginPage()
               val intent = Intent()
               intent.putExtra("token", token ?: "")
               setResult(3294, intent)
               finish()
           })
        }
    }

    /**
     * Builds a JSON string with a random account, a fixed phoneNumber and the given token after a
     * 500 ms pause, and returns "" if anything throws.
     */
    private fun getPhoneNumber(token: String?): String {
        return try {
            Thread.sleep(500)
            val json = JSONObject()
            json.put("account", UUID.randomUUID().toString())
            json.put("phoneNumber", "***********")
            json.put("token", token)
            json.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
