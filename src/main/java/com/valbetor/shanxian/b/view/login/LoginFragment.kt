/*
 * Runs the login screen. At start it either refreshes a saved token or slides the logo up and
 * reveals the login panel. Once the agreement box is ticked, the user can sign in through WeChat
 * authorization via the UMeng SDK or through a phone-auth activity. Both routes call LoginVM and
 * pass the returned user to dealUserData, which saves tokens and user data in Config and Provider
 * and picks the next screen. Later steps are sent to launcher as integer codes, and handlerWhat
 * maps codes 0–3 to the store page, main activity, login animation and info-completion page.
 */
package com.valbetor.shanxian.b.view.login

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.valbetor.common.ui.auth.PhoneAuthActivity
import com.valbetor.core.network.ServerDataStatus
import com.valbetor.core.network.StateObserver
import com.valbetor.core.provider.Provider
import com.valbetor.core.utils.SxAppUtils
import com.valbetor.core.view.NavActivity
import com.valbetor.core.view.SxWebActivity
import com.valbetor.core.widget.progress.LProgressDialog
import com.valbetor.core.widget.showToast
import com.valbetor.network.Config
import com.valbetor.network.OauthNet
import com.valbetor.network.UrlNet
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.FragmetnLoginBinding
import com.valbetor.shanxian.b.view.main.MainActivity
import com.valbetor.shanxian.b.vm.LoginVM
import com.valbetor.shanxian.b.vm.StoreVM
import com.valbetor.shanxian.model.StoreListBean
import com.valbetor.shanxian.model.UserBean
import com.valbetor.shanxian.model.UserInfoBean
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Token
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hilt-injected fragment. Both view models come from viewModels(), so they are scoped to this
 * fragment rather than the activity.
 */
@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {

    /**
     * Serves the WeChat and phone login requests; its results are observed with this fragment as
     * lifecycle owner.
     */
    private val vm: LoginVM by viewModels()
    /**
     * Used only after a successful token refresh, to decide whether a single active store can be
     * chosen automatically.
     */
    private val storeVM: StoreVM by viewModels()

    val launchStarTime = System.currentTimeMillis()

    val waitingTime = 3000

    /**
     * A non-empty saved refresh token triggers a silent re-login attempt; a null or empty one
     * sends code 2, the code handlerWhat maps to toLogin.
     */
    override fun onInitData() {
        super.onInitData()

        val refreshToken = Config.refreshToken
        if (!refreshToken.isNullOrEmpty()) {
            refreshToken()
        } else {
            launcher.sendEmptyMessage(2)
        }
    }

    override fun onInitView() {}

    override fun onResume() {
        super.onResume()
    }

    /**
     * The arguments passed in are ignored; only the two login buttons are handed to the base
     * implementation.
     */
    override fun setClick(vararg view: View?) {
        super.setClick(getViewBinding().flLogin, getViewBinding().flLoginPhone)
    }

    /**
     * The agreement checkbox is checked first, so neither button does anything until flAgree is
     * ticked.
     */
    override fun onClick(v: View) {
        if (!getViewBinding().flAgree.isChecked) {
            activity?.showToast("请先阅读并同意《用户协议》和《隐私协议》")
            return
        }
        when (v.id) {
            R.id.fl_login -> {
                getUnionId()
            }

            R.id.fl_login_phone -> {
                // With mobile data on, the phone-auth activity is launched and its result lands in
                // authPhoneLauncher; otherwise the bind page opens directly with no arguments.
                if (NetworkUtils.getMobileDataEnabled()) {
                    authPhoneLauncher.launch(
                        Intent(
                            requireContext(),
                            PhoneAuthActivity::class.java
                        )
                    )
                } else {
                    Navigation.findNavController(requireView())
                        .navigate(R.id.fragment_login_bind, null, NavOptions.Builder().apply {
                            setEnterAnim(com.valbetor.core.R.anim.common_slide_in_right)
                            setExitAnim(com.valbetor.core.R.anim.common_slide_out_left)
                            setPopEnterAnim(com.valbetor.core.R.anim.common_slide_in_left)
                            setPopExitAnim(com.valbetor.core.R.anim.common_slide_out_right)
                        }.build())
                }
            }
        }
    }

    override fun onDestroyView() {
        // Drops queued messages and callbacks so nothing posted to launcher runs after the view is
        // destroyed.
        launcher.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * A store is auto-selected only when exactly one store is returned and its status is 1. Its
     * id, code and name are cached in Provider, then code 1 is sent. For example, one store with
     * status 1 sends 1, while two stores, or one store with status 0, send 0.
     */
    private fun queryStoreList() {
        storeVM.queryShopList().observe(this, object : StateObserver<ArrayList<StoreListBean>>() {
            override fun onDataChanged(data: ArrayList<StoreListBean>?) {
                super.onDataChanged(data)
                if (!data.isNullOrEmpty() && data.size <= 1 && data[0].status == 1) {
                    if (data[0].status == 1) {
                        Provider.shopId = "${data[0].shopId}"
                        Provider.shopCode = "${data[0].code}"
                        Provider.shopName = data[0].name ?: ""
                        launcher.sendEmptyMessage(1)
                    }
                } else {
                    launcher.sendEmptyMessage(0)
                }
            }

            // Empty results and request errors fall back to code 0, the same as the multi-store
            // case.
            override fun onDataEmpty() {
                super.onDataEmpty()
                launcher.sendEmptyMessage(0)
            }

            override fun onError(res: BaseModel<ArrayList<StoreListBean>>) {
                super.onError(res)
                launcher.sendEmptyMessage(0)
            }
        })
    }

    /**
     * Asks UMeng for the WeChat platform info. On success the raw map is cached under USER_WECHAT
     * as JSON, or as "" when the map is null, and then passed on for login. Errors show the SDK
     * message or a fallback toast; cancel does nothing.
     */
    private fun getUnionId() {
        UMShareAPI.get(requireContext())
            .getPlatformInfo(requireActivity(), SHARE_MEDIA.WEIXIN, object : UMAuthListener {
                override fun onStart(p0: SHARE_MEDIA?) {}

                override fun onComplete(
                    p0: SHARE_MEDIA?,
                    p1: Int,
                    p2: MutableMap<String, String>?
                ) {
                    Provider.cacheData.put("USER_WECHAT", p2?.let { map ->
                        try {
                            GsonUtils.toJson(map)
                        } catch (e: Exception) {
                            // If Gson serialization throws, an empty JSON literal is cached
                            // instead, so the cache entry is always written.
                            if ((map as Any) is Array<*>) "[]" else "{}"
                        }
                    } ?: "")
                    // Runs even when the map is null; the unionid sent to the server is then "".
                    loginByWechat(p2)
                }

                override fun onError(p0: SHARE_MEDIA?, p1: Int, p2: Throwable?) {
                    activity?.showToast(p2?.message ?: "授权失败")
                }

                override fun onCancel(p0: SHARE_MEDIA?, p1: Int) {}
            })
    }

    /**
     * The progress dialog is a shared singleton, so it is shown only if not already showing, and
     * it is made non-cancelable while the request runs. The request sends the unionid, device
     * model and SX_CHANNEL meta-data.
     */
    private fun loginByWechat(wechatUser: Map<String, String>?) {
        if (activity != null && !LProgressDialog.getInstance().isShowing) {
            LProgressDialog.getInstance().builder().setCancelable(false).show()
        }

        vm.loginByWechat(
            wechatUser?.get("unionid") ?: "",
            DeviceUtils.getModel(),
            SxAppUtils.getAppMetaData(requireContext(), "SX_CHANNEL")
        ).observe(this, object : StateObserver<UserBean>() {
            override fun onDataChanged(data: UserBean?) {
                super.onDataChanged(data)
                dealUserData(data)
            }

            // onComplete dismisses the dialog whatever the outcome. A CODE_7005 response routes to
            // the bind page with type = 1, which the phone route never passes.
            override fun onComplete(res: BaseModel<UserBean>) {
                super.onComplete(res)
                if (activity != null && LProgressDialog.getInstance().isShowing) {
                    LProgressDialog.getInstance().dismiss()
                }
                if (res.code == ServerDataStatus.CODE_7005.code) {
                    Navigation.findNavController(requireView())
                        .navigate(R.id.fragment_login_bind, bundleOf("type" to 1), NavOptions.Builder().apply {
                            setEnterAnim(com.valbetor.core.R.anim.common_slide_in_right)
                            setExitAnim(com.valbetor.core.R.anim.common_slide_out_left)
                            setPopEnterAnim(com.valbetor.core.R.anim.common_slide_in_left)
                            setPopExitAnim(com.valbetor.core.R.anim.common_slide_out_right)
                        }.build())
                }
            }
        })
    }

    /**
     * Same flow as the WeChat login, but it sends the token returned by phone auth and has no
     * CODE_7005 branch.
     */
    private fun loginByPhoneNumber(token: String) {
        if (activity != null && !LProgressDialog.getInstance().isShowing) {
            LProgressDialog.getInstance().builder().setCancelable(false).show()
        }
        vm.loginByPhoneNumber(
            token,
            DeviceUtils.getModel(),
            SxAppUtils.getAppMetaData(requireContext(), "SX_CHANNEL")
        ).observe(this, object : StateObserver<UserBean>() {
            override fun onDataChanged(data: UserBean?) {
                super.onDataChanged(data)
                dealUserData(data)
            }

            override fun onComplete(res: BaseModel<UserBean>) {
                super.onComplete(res)
                if (activity != null && LProgressDialog.getInstance().isShowing) {
                    LProgressDialog.getInstance().dismiss()
                }
            }
        })
    }

    /**
     * Registered in a property initializer so registration happens during fragment construction,
     * as the Activity Result API requires. Result code 3294 reads the "token" extra ("" if absent)
     * and logs in with it. Code 3021 opens the bind page. Any other code is ignored.
     */
    private val authPhoneLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                3294 -> {
                    loginByPhoneNumber(it.data?.getStringExtra("token") ?: "")
                }

                3021 -> {
                    Navigation.findNavController(requireView())
                        .navigate(R.id.fragment_login_bind, null, NavOptions.Builder().apply {
                            setEnterAnim(com.valbetor.core.R.anim.common_slide_in_right)
                            setExitAnim(com.valbetor.core.R.anim.common_slide_out_left)
                            setPopEnterAnim(com.valbetor.core.R.anim.common_slide_in_left)
                            setPopExitAnim(com.valbetor.core.R.anim.common_slide_out_right)
                        }.build())
                }
            }
        }

    /**
     * 登录凭证刷新
     */
    private fun refreshToken() {
        // Runs on the main dispatcher in lifecycleScope, so it is cancelled with the fragment. A
        // thrown exception becomes a BaseModel whose code is not CODE_200, which forces the
        // failure branch. On success the new token pair is saved, and then either the store list
        // is queried (no cached shopId) or code 1 is sent. On failure the message is toasted and
        // code 2 shows the login UI.
        lifecycleScope.launch(Dispatchers.Main) {
            val model = try {
                OauthNet.refreshToken(Config.refreshToken)
            } catch (e: Exception) {
                e.printStackTrace()
                BaseModel<Token>(msg = "刷新TOKEN异常")
            }
            if (model.code == ServerDataStatus.CODE_200.code) {
                model.data?.also {
                    Config.saveToken(it.token, it.refresToken)
                }
                model.data?.user ?: UserBean()
                if (Provider.shopId.isNullOrEmpty()) {
                    queryStoreList()
                } else {
                    launcher.sendEmptyMessage(1)
                }
            } else {
                val msg = model.msg
                activity?.showToast(msg)
                launcher.sendEmptyMessage(2)
            }
        }
    }

    /**
     * Moves flLogo up by half the screen height plus 24dp over 1000 ms. For example, a 2000 px
     * screen at density 3 gives -1000 - 72 = -1072 px. When the animation ends, the agreement text
     * gets its links and the login panel appears.
     */
    private fun toLogin() {
        ObjectAnimator.ofFloat(
            getViewBinding().flLogo,
            "translationY",
            -ScreenUtils.getScreenHeight() / 2f - SizeUtils.dp2px(24f)
        ).apply {
            duration = 1000
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    val agree = getViewBinding().flAgree.text.toString()
                    // The first span runs from the first 《 to the first 》 inclusive and links
                    // serviceB; the second covers the last 《…》 pair and links privacyB. The text
                    // must contain both marks, because otherwise indexOf returns -1 and setSpan
                    // throws.
                    val ssb = SpannableString(agree).apply {
                        setSpan(
                            TextClick(UrlNet.serviceB),
                            indexOf("《"),
                            indexOf("》") + 1,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        setSpan(
                            TextClick(UrlNet.privacyB),
                            lastIndexOf("《"),
                            lastIndexOf("》") + 1,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                    // LinkMovementMethod is what lets taps reach the ClickableSpans; without it
                    // the links are styled but inert.
                    getViewBinding().flAgree.movementMethod = LinkMovementMethod.getInstance()
                    getViewBinding().flAgree.text = ssb
                    getViewBinding().flLoginView.apply loginView@{
                        // The fade runs only when the panel was not yet visible, so a second
                        // toLogin call does not restart it.
                        if (visibility != View.VISIBLE) {
                            visibility = View.VISIBLE
                            //渐显
                            ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
                                .apply {
                                    duration = 300
                                    addListener(LoginFragmentClosure2(this@loginView))
                                }.start()
                        }
                    }
                    getViewBinding().flLogo.clearAnimation()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

            })
        }.also {
            it.start()
        }
    }

    /**
     * Code 0 opens the store picker in NavActivity and tags fromPage with this class's simple
     * name. Code 1 starts MainActivity, code 2 runs toLogin, and code 3 navigates to the
     * info-completion page.
     */
    fun handlerWhat(what: Int) {
        when (what) {
            0 -> {
                NavActivity.startUp(
                    requireContext(),
                    R.navigation.nav_store,
                    bundleOf("fromPage" to this.javaClass.simpleName),
                    R.id.fragment_store
                )
            }

            1 -> {
                startActivity(Intent(requireContext(), MainActivity::class.java))
            }

            2 -> {
                toLogin()
            }

            3 -> {
                Navigation.findNavController(requireView())
                    .navigate(R.id.fragment_info_complete, null, NavOptions.Builder().apply {
                        setEnterAnim(com.valbetor.core.R.anim.common_slide_in_right)
                        setExitAnim(com.valbetor.core.R.anim.common_slide_out_left)
                        setPopEnterAnim(com.valbetor.core.R.anim.common_slide_in_left)
                        setPopExitAnim(com.valbetor.core.R.anim.common_slide_out_right)
                    }.build())
            }
        }
        // Codes 0 and 1, and any code of 4 or more, finish the host activity after one second;
        // codes 2 and 3 keep it. A code of 4 or more matches no branch above, so it only finishes
        // the activity.
        if (what < 2 || what >= 4) {
            requireView().postDelayed(
                {
                    requireActivity().finish()
                }, 1000
            )
        }
    }

    /**
     * Bound to the looper of the thread that constructs the fragment; the !! throws if that thread
     * has none.
     */
    private val launcher = LoginFragmentLauncherClosure(this, Looper.myLooper()!!)

    /**
     * Opens its URL in SxWebActivity. updateDrawState gives the link a fixed color, no underline
     * and a transparent background.
     */
    private inner class TextClick(private val url: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            SxWebActivity.start(requireActivity(), url)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.parseColor("#5A8DE3")
            ds.isUnderlineText = false
            ds.bgColor = Color.TRANSPARENT
        }
    }

    /**
     * A null user returns silently. An empty bMsgId shows a toast and stops before any token is
     * saved. Otherwise missing tokens are saved as "", and userId falls back from id to
     * info.userId to 0.
     */
    private fun dealUserData(data: UserBean?) {
        data ?: return
        if (data.bMsgId.isNullOrEmpty()) {
            activity?.showToast("消息系统登录失败")
            return
        }
        val token = data.oauth?.token ?: ""
        val refreshToken = data.oauth?.refresToken ?: ""
        Config.saveToken(token, refreshToken)
        val userId = data.id ?: data.info?.userId ?: 0L
        Provider.userId = "$userId"
        // Calling toString on a null gender yields the text "null", not an empty string.
        Provider.user = UserInfoBean(
            avatarVo = data.info?.avatarVo,
            gender = data.info?.gender.toString(),
            name = data.name,
            sxId = data.sxId,
            userId = userId
        )
        // A missing phone number is stored as a fixed masked placeholder.
        Provider.userPhone = data.tel ?: "***********"
        // The profile counts as complete when info has a non-empty name and avatar and gender is
        // at least 1. Gender 0 or missing sends the user to the info-completion page. With a
        // complete profile, the store picker opens if no shop is cached, without finishing this
        // activity; otherwise MainActivity starts and this activity finishes.
        if (data.info != null && !data.info?.name.isNullOrEmpty() && !data.info?.avatar.isNullOrEmpty() && (data.info?.gender
                ?: 0) >= 1
        ) {
            if (Provider.shopId.isNullOrEmpty()) {
                NavActivity.startUp(
                    requireContext(),
                    R.navigation.nav_store,
                    bundleOf("fromPage" to this.javaClass.simpleName),
                    R.id.fragment_store
                )
            } else {
                startActivity(Intent(requireContext(), MainActivity::class.java))
                requireActivity().finish()
            }
        } else {
            Navigation.findNavController(requireView())
                .navigate(R.id.fragment_info_complete, null, NavOptions.Builder().apply {
                    setEnterAnim(com.valbetor.core.R.anim.common_slide_in_right)
                    setExitAnim(com.valbetor.core.R.anim.common_slide_out_left)
                    setPopEnterAnim(com.valbetor.core.R.anim.common_slide_in_left)
                    setPopExitAnim(com.valbetor.core.R.anim.common_slide_out_right)
                }.build())
        }
    }
}
