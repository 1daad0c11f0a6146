/*
 * Runs a phone-code login screen for the number passed in the arguments under "tel". onInitData
 * shows the sent notice and requests a code through LoginVM. Each successful send disables the
 * resend view and starts ctHandler's one-second countdown, which re-enables the view when the
 * count runs out. When the code input reports completion, login saves the token and user in Config
 * and Provider. It then opens info completion, store setup or MainActivity, depending on the
 * returned profile and the stored shop id.
 */
package com.valbetor.shanxian.b.view.login

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.valbetor.core.network.StateObserver
import com.valbetor.core.provider.Provider
import com.valbetor.core.view.NavActivity
import com.valbetor.core.widget.showToast
import com.valbetor.network.Config
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.FragmentLoginVerifyBinding
import com.valbetor.shanxian.b.view.main.MainActivity
import com.valbetor.shanxian.b.vm.LoginVM
import com.valbetor.shanxian.b.widget.verify.VerificationCodeView
import com.valbetor.shanxian.model.UserBean
import com.valbetor.shanxian.model.UserInfoBean
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginVerifyFragment : Hilt_LoginVerifyFragment() {

    private val vm: LoginVM by viewModels()

    /**
     * Falls back to an empty string when there are no arguments or no "tel" entry; sendSMS and
     * login are still called with it.
     */
    private val phoneNumber by lazy {
        arguments?.getString("tel") ?: ""
    }
    /**
     * Seconds left before resend is allowed again; ctHandler decrements it each tick and resets it
     * to 60 when it reaches zero.
     */
    private var countDown = 60

    override fun onInitView() {
        getViewBinding().flvInput.run {
            // Size the code input from the screen width and center it horizontally
            (layoutParams as LinearLayout.LayoutParams).apply {
                // Worked example at a density of 1 with a 360 px screen: (360 - 326) / 3 = 11 in
                // integer division, 51 - 11 = 40, 40 * 2 = 80, so the width is 280.
                width = (ScreenUtils.getScreenWidth() - ((SizeUtils.dp2px(45f + 6) -
                            (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(326f)) / 3)) * 2)
                (ScreenUtils.getScreenWidth() - width).div(2).let {
                    // Equal left and right margins, (360 - 280) / 2 = 40 in the example, center
                    // the input; the top margin is 24dp.
                    setMargins(it, SizeUtils.dp2px(24f), it, 0)
                }
            }
            setOnCodeFinishListener(object :VerificationCodeView.OnCodeFinishListener{
                override fun onTextChange(view: View?, content: String?) {

                }

                // A null content becomes an empty string, which login rejects with a toast.
                override fun onComplete(view: View?, content: String?) {
                    KeyboardUtils.hideSoftInput(view!!)
                    login(content ?: "")
                }
            })
        }
    }

    override fun onInitData() {
        super.onInitData()
        getViewBinding().flvTag.text = getString(R.string.verify_has_send, phoneNumber)
        getVerifyCode()
    }

    /**
     * Ignores the views passed in and registers only the resend view for clicks.
     */
    override fun setClick(vararg view: View?) {
        super.setClick(getViewBinding().flvResend)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.flv_resend -> {
               getVerifyCode()
            }
        }
    }

    /**
     * The fragment is the lifecycle owner, and each call adds a new observer. The resend view is
     * locked and the countdown started only when data arrives.
     */
    private fun getVerifyCode(){
        vm.sendSMS(phoneNumber).observe(this, object :StateObserver<Any>(){
            override fun onDataChanged(data: Any?) {
                super.onDataChanged(data)
                activity?.showToast("已发送")
                getViewBinding().flvResend.run {
                    isClickable = false
                    isEnabled = false
                    isFocusable = false
                    alpha = 0.6f
                }
                // What 1 is the only value handleMessage treats as a countdown tick.
                ctHandler.sendEmptyMessage(1)
            }
        })
    }

    private fun login(code: String) {
        // An empty code shows a toast and sends no login request.
        if (code.isNullOrEmpty()){
            activity?.showToast("无效的验证码")
            return
        }
        vm.login(phoneNumber, code).observe(this, object :StateObserver<UserBean>(){
            override fun onDataChanged(data: UserBean?) {
                super.onDataChanged(data)
                data?.run {
                    // Missing oauth fields are saved as empty strings.
                    Config.saveToken(oauth?.token ?: "", oauth?.refresToken ?: "")
                    // Prefers the top-level id, then info.userId, then 0.
                    var userId = id ?: info?.userId ?: 0L
                    Provider.userId = userId.toString()
                    // A null gender becomes the string "null" through toString.
                    Provider.user = UserInfoBean(
                        gender = info?.gender.toString(),
                        name = name,
                        sxId = sxId,
                        id = userId
                    )
                    info?.run {
                        // The profile counts as complete only with a non-empty name and avatar and
                        // a gender of at least 1; a missing gender counts as 0.
                        if (!name.isNullOrEmpty() && !avatar.isNullOrEmpty() && (gender ?: 0) >= 1) {
                            // Without a stored shop id, store setup opens with fromPage set to
                            // this class's simple name.
                            if (Provider.shopId.isNullOrEmpty()) {
                                NavActivity.startUp(requireContext(),
                                    R.navigation.nav_store,
                                    bundleOf("fromPage" to this@LoginVerifyFragment.javaClass.simpleName),
                                    R.id.fragment_store)
                            } else {
                                startActivity(Intent(requireContext(), MainActivity::class.java))
                                // Finishing the activity keeps back navigation from returning to
                                // login.
                                requireActivity().finish()
                            }
                        } else {
                            NavOptions.Builder().run {
                                setEnterAnim(com.valbetor.core.R.anim.common_slide_in_right)
                                setExitAnim(com.valbetor.core.R.anim.common_slide_out_left)
                                setPopEnterAnim(com.valbetor.core.R.anim.common_slide_in_left)
                                setPopExitAnim(com.valbetor.core.R.anim.common_slide_out_right)
                                Navigation.findNavController(requireView())
                                    .navigate(R.id.fragment_info_complete, null, build())
                            }
                        }
                    } ?: NavOptions.Builder().run {
                        // A null info is treated like an incomplete profile, with the same slide
                        // animations.
                        setEnterAnim(com.valbetor.core.R.anim.common_slide_in_right)
                        setExitAnim(com.valbetor.core.R.anim.common_slide_out_left)
                        setPopEnterAnim(com.valbetor.core.R.anim.common_slide_in_left)
                        setPopExitAnim(com.valbetor.core.R.anim.common_slide_out_right)
                        Navigation.findNavController(requireView())
                            .navigate(R.id.fragment_info_complete, null, build())
                    }
                }
            }
        })
    }

    /**
     * Bound to the looper of the thread that creates the fragment; the !! throws if that thread
     * has none.
     */
    private val ctHandler: Handler =
        object : Handler(Looper.myLooper()!!) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // From 60 the label shows 59 down to 0, one per second. The next tick fails
                // countDown > 0 and falls to the reset branch.
                if (msg.what == 1 && countDown > 0) {
                    getViewBinding().flvResend.text = getString(R.string.resend, "${--countDown}")
                    this.sendEmptyMessageDelayed(1, 1000)
                } else {
                    countDown = 60
                    getViewBinding().flvResend.run {
                        isClickable = true
                        isEnabled = true
                        isFocusable = true
                        alpha = 1f
                    }
                    getViewBinding().flvResend.text = "重新发送"
                }
            }
        }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending ticks so no countdown message touches the binding after destruction.
        ctHandler?.removeCallbacksAndMessages(null)
    }


}
