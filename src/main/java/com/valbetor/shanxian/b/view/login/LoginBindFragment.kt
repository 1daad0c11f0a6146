/*
 * Lets the user sign in with a phone number and SMS code, bind a phone to cached WeChat data, or
 * sign in with a token from PhoneAuthDialog. Requesting a code validates the number, disables the
 * SMS button and starts a 60-second countdown that enables it again. Typing a code of six or more
 * characters enables the login button, and login() then sends a request that depends on the mode.
 * Every successful request ends in dealUserData, which stores the tokens and user into Provider
 * and then opens the store setup or main screen. A non-cancelable progress dialog is shown before
 * each login request and dismissed in its onComplete.
 */
package com.valbetor.shanxian.b.view.login

import android.content.Intent
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.NetworkUtils
import com.valbetor.common.ui.auth.PhoneAuthDialog
import com.valbetor.core.network.StateObserver
import com.valbetor.core.provider.Provider
import com.valbetor.core.utils.SxAppUtils
import com.valbetor.core.base.BaseFragment
import com.valbetor.core.view.NavActivity
import com.valbetor.core.widget.progress.LProgressDialog
import com.valbetor.core.widget.showToast
import com.valbetor.network.Config
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.FragmentLoginPhoneBinding
import com.valbetor.shanxian.b.view.main.MainActivity
import com.valbetor.shanxian.b.vm.LoginVM
import com.valbetor.shanxian.model.RegParams
import com.valbetor.shanxian.model.UserBean
import com.valbetor.shanxian.model.UserInfoBean
import com.valbetor.shanxian.model.base.BaseModel
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

/**
 * 登录绑定Fragment
 */
@AndroidEntryPoint
class LoginBindFragment : Hilt_LoginBindFragment(){

    private val vm: LoginVM by viewModels()

    /**
     * Mode read from the "type" argument: 0 is phone login and 1 binds a phone to WeChat data. It
     * falls back to 0 when there are no arguments or no such key. It is lazy so that it is read
     * after the arguments are attached.
     */
    private val type by lazy {
        arguments?.getInt("type") ?: 0
    }

    /**
     * Read only once, when the timer below is built, so changing it later does not change the
     * countdown length.
     */
    private var totalTime: Long = 60

    /**
     * Runs for 60000 ms and ticks every 1000 ms. Integer division truncates the remaining time, so
     * 42800 ms is shown as 42.
     */
    private val timer = object : CountDownTimer(totalTime * 1000, 1000){
        override fun onTick(millisUntilFinished: Long) {
            viewBinding.flpResend.setText(getString(R.string.resend, "${millisUntilFinished / 1000}"))
        }

        // Undoes exactly what getVerifyCode did to the SMS button, and blanks the countdown text
        // with a single space.
        override fun onFinish() {
            viewBinding.flpSms.isClickable = true
            viewBinding.flpSms.isEnabled = true
            viewBinding.flpSms.isFocusable = true
            viewBinding.flpSms.alpha = 1f
            viewBinding.flpResend.text = " "
        }
    }

    override fun onInitView() {
        // The first line is the mode title and the second a fixed hint. Characters 0 to 5 are
        // bold, and everything from index 5 to the end is 14dp in the secondary text color.
        viewBinding.flpTip.text = SpannableString("${if (type == 1) getString(R.string.bind_phone) else getString(R.string.login_by_phone)}\n未注册手机号验证后将自动登录").apply {
            setSpan(AbsoluteSizeSpan(14, true), 5, this.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            setSpan(ForegroundColorSpan(requireContext().getColor(R.color.textColorSecond)),5, this.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            setSpan(StyleSpan(Typeface.BOLD), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        // The login button starts dimmed and disabled. Only the code watcher below can enable it.
        viewBinding.flbBtn.isClickable = false
        viewBinding.flbBtn.isEnabled = false
        viewBinding.flbBtn.isFocusable = false
        viewBinding.flbBtn.alpha = 0.6f

        viewBinding.flbCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Enables login once the code has at least six characters and hides the keyboard.
            // login() still checks separately that the code is not empty.
            override fun afterTextChanged(s: Editable?) {
                if ((s?.length ?: 0) >= 6) {
                    viewBinding.flbBtn.isClickable = true
                    viewBinding.flbBtn.isEnabled = true
                    viewBinding.flbBtn.isFocusable = true
                    viewBinding.flbBtn.alpha = 1f
                    KeyboardUtils.hideSoftInput(viewBinding.flbNumber)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume because mobile data may be switched while the user is away.
        // INVISIBLE keeps the button's layout space.
        viewBinding.flpPhone.visibility = if (NetworkUtils.getMobileDataEnabled()) View.VISIBLE else View.INVISIBLE
    }

    override fun setClick(vararg view: View?) {
        // Ignores the views passed in and registers these three with the base class, so onClick
        // receives their clicks.
        super.setClick(viewBinding.flbBtn, viewBinding.flpPhone, viewBinding.flpSms)
    }

    override fun onClick(v: View) {
        super.onClick(v)

        when (v.id){
            R.id.flb_btn -> login()
            R.id.flp_sms -> getVerifyCode()
            R.id.flp_phone -> {
                // Disabled while the dialog is open. The callback enables it again after 500 ms
                // and then signs in with the token it returned.
                v.isClickable = false
                v.isEnabled = false
                v.isFocusable = false
                v.alpha = 0.6f
                PhoneAuthDialog(requireActivity()).onCallback {
                    v.postDelayed({
                        v.isClickable = true
                        v.isEnabled = true
                        v.isFocusable = true
                        v.alpha = 1f

                        loginByPhoneNumber(it)
                    }, 500)
                }
            }
        }
    }

    /**
     * Shows the progress dialog only while attached and not already showing. It sends the token
     * with the device model and the SX_CHANNEL meta-data value. Data goes to dealUserData, and
     * onComplete dismisses the dialog.
     */
    fun loginByPhoneNumber(token: String){
        if (activity != null){
            if (!LProgressDialog.getInstance().isShowing) {
                LProgressDialog.getInstance().builder().setCancelable(false).show()
            }
        }

        vm.loginByPhoneNumber(token, DeviceUtils.getModel(), SxAppUtils.getAppMetaData(requireContext(), "SX_CHANNEL")).observe(this,
            object : StateObserver<UserBean>(){
                override fun onDataChanged(data: UserBean?) {
                    super.onDataChanged(data)
                    dealUserData(data)
                }

                override fun onComplete(res: BaseModel<UserBean>) {
                    super.onComplete(res)
                    if (activity != null){
                        if (LProgressDialog.getInstance().isShowing) {
                            LProgressDialog.getInstance().dismiss()
                        }
                    }
                }
            })
    }

    /**
     * 处理用户数据
     */
    private fun dealUserData(data: UserBean?){
        // A null result ends the flow without a message.
        data ?: return
        // An empty bMsgId stops the flow before any token or user data is saved.
        if (data.bMsgId.isNullOrEmpty()) {
            if (activity != null){
                showToast("消息系统登录失败")
            }
            return
        }
        // Missing oauth data saves empty strings as the tokens.
        val token = data.oauth?.token ?: ""
        val refreshToken = data.oauth?.refresToken ?: ""
        Config.saveToken(token, refreshToken)
        // The id falls back to info.userId and then to 0. For example, a null id with userId 42
        // stores "42".
        Provider.userId = (data.id ?: data.info?.userId ?: 0L).toString()
        Provider.user = UserInfoBean(
            id = data.id ?: data.info?.userId ?: 0L,
            nickname = data.name,
            gender = (data.info?.gender).toString(),
            sxId = data.sxId,
            avatar = data.info?.avatarVo
        )
        // A masked placeholder is stored when the response has no phone number.
        Provider.userPhone = data.tel ?: "***********"

        // Without a shop the user is sent to the store graph, with fromPage set to this class
        // name, and this activity is not finished. With a shop, MainActivity starts and this
        // activity finishes, so Back does not return to login.
        if (Provider.shopId.isNullOrEmpty()){
            NavActivity.startUp(requireContext(), R.navigation.nav_store, bundleOf("fromPage" to javaClass.simpleName), R.id.fragment_store)
        } else {
            startActivity(Intent(requireContext(), MainActivity::class.java))
            requireActivity().finish()
        }
    }

    /**
     * 获取验证码
     *
     *
     */
    private fun getVerifyCode() {
        if (viewBinding.flbNumber.text.isNullOrEmpty()){
            if (activity != null){
                showToast("请输入手机号")
            }
            return
        }

        // Accepts 11 digits that start with 1 and whose second digit is 3 to 9. For example,
        // 13812345678 passes and 12812345678 fails.
        if (!viewBinding.flbNumber.text.toString().matches("^1[3-9]\\d{9}$".toRegex())){
            if (activity != null){
                showToast("无效的手机号码")
            }
            return
        }

        // The button is disabled and the countdown starts before the request. The countdown runs
        // whatever the request returns, and the "sent" toast appears only when data arrives.
        viewBinding.flpSms.isClickable = false
        viewBinding.flpSms.isEnabled = false
        viewBinding.flpSms.isFocusable = false
        viewBinding.flpSms.alpha = 0.6f

        timer.start()

        vm.sendSMS(viewBinding.flbNumber.text.toString()).observe(this,
            object : StateObserver<Any>(){
                override fun onDataChanged(data: Any?) {
                    super.onDataChanged(data)
                    if (activity != null){
                        showToast("已发送")
                    }
                }
            })
    }

    /**
     * 登录
     *
     *  - 0 手机号登录
     *  - 1 绑定手机号
     */
    private fun login(){
        if (viewBinding.flbNumber.text.isNullOrEmpty()){
            if (activity != null){
                showToast("请输入手机号")
            }
            return
        }

        if (!viewBinding.flbNumber.text.toString().matches("^1[3-9]\\d{9}$".toRegex())){
            if (activity != null){
                showToast("无效的手机号码")
            }
            return
        }

        if (viewBinding.flbCode.text.isNullOrEmpty()){
            if (activity != null){
                showToast("无效的验证码")
            }
            return
        }

        if (activity != null){
            if (!LProgressDialog.getInstance().isShowing) {
                LProgressDialog.getInstance().builder().setCancelable(false).show()
            }
        }

        // Mode 0 logs in with number and code. Mode 1 registers with number, code and the cached
        // WeChat profile.
        if (type == 0) {
            vm.login(viewBinding.flbNumber.text.toString(), viewBinding.flbCode.text.toString()).observe(this,
                object : StateObserver<UserBean>(){
                    override fun onDataChanged(data: UserBean?) {
                        super.onDataChanged(data)

                        dealUserData(data)
                    }

                    override fun onComplete(res: BaseModel<UserBean>) {
                        super.onComplete(res)
                        if (activity != null){
                            if (LProgressDialog.getInstance().isShowing) {
                                LProgressDialog.getInstance().dismiss()
                            }
                        }
                    }
                })
        } else if (type == 1) {
            // Missing or malformed cached WeChat data becomes an empty object, so optString yields
            // an empty string for every field.
            val json = try {
                JSONObject(Provider.cacheData.getString("USER_WECHAT"))
            } catch (_: Exception){
                JSONObject()
            }

            vm.registerByWechatPhone(RegParams(
                code = viewBinding.flbCode.text.toString(),
                tel = viewBinding.flbNumber.text.toString(),
                openid = json.optString("openid"),
                headimgurl = json.optString("profile_image_url"),
                nickname = json.optString("name"),
                unionid = json.optString("unionid"))).observe(this,
                object : StateObserver<UserBean>(){
                    override fun onDataChanged(data: UserBean?) {
                        super.onDataChanged(data)

                        dealUserData(data)
                    }

                    override fun onComplete(res: BaseModel<UserBean>) {
                        super.onComplete(res)
                        if (activity != null){
                            if (LProgressDialog.getInstance().isShowing) {
                                LProgressDialog.getInstance().dismiss()
                            }
                        }
                    }
                })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown so that onTick and onFinish do not write to the binding after the
        // view is gone.
        timer?.cancel()
    }
}
