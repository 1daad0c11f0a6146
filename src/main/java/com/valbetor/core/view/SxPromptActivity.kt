/*
 * Shows a prompt window with a title and tips that the user cannot dismiss, and logs the user out
 * of the IM module as soon as the window is set up. startUp launches it with the text and a type
 * code. onInitView sizes the window, fills in the text and calls logout by reflection. Back
 * presses and outside touches are swallowed, so only the confirm button acts.
 */
package com.valbetor.core.view

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.valbetor.core.R
import com.valbetor.core.base.BaseActivity
import com.valbetor.core.databinding.ActivityPromptSxBinding

class SxPromptActivity : BaseActivity() {

    /**
     * Inflating also sets the content view, so the first access to binding in onInitView is what
     * puts the layout on screen.
     */
    private val binding: ActivityPromptSxBinding by lazy {
        ActivityPromptSxBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private val type: Int by lazy {
        // Defaults to -1 when no type was passed, which matches no case handled in onClick.
        intent.getIntExtra("type", -1)
    }

    override fun onInitView() {
        val layoutParams = window?.attributes
        // Width is the screen width less 48dp. For example, at 1080px wide and density 3 it
        // becomes 1080 - 144 = 936px.
        layoutParams?.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(48f)
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT

        binding.apsTitle.text = intent.getStringExtra("title")
        binding.apsTips.text = intent.getStringExtra("tips")

        setFinishOnTouchOutside(false)
        try {
            // The IM module is reached by reflection, not by a compile-time dependency
            val clazz = Class.forName("com.valbetor.shanxian.im.IMHelper")
            clazz.getDeclaredConstructor().apply {
                isAccessible = true
                newInstance().let {
                    // logout takes a Function1 callback; null is passed, so no completion callback
                    // is supplied.
                    clazz.getDeclaredMethod("logout", Function1::class.java)
                        .apply {
                            isAccessible = true
                            invoke(it, null)
                        }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val ACCOUNT_EXCEPTION = 0x00

        /**
         * Callable without a context: the class is bound against ActivityUtils' current top
         * activity. Type defaults to -1, which the confirm button does nothing for.
         */
        fun startUp(title: String, tips: String, type: Int = -1) {
            Intent().apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                setClass(ActivityUtils.getTopActivity(), SxPromptActivity::class.java)
                putExtra("title", title)
                putExtra("tips", tips)
                putExtra("type", type)
                ActivityUtils.startActivity(this)
            }
        }
    }

    override fun setClick(vararg views: View?) {
        // The views passed in are ignored; only the confirm button is registered for clicks.
        super.setClick(binding.apsConfirm)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.aps_confirm -> {
                // For any other type, the confirm button has no effect. With back blocked and
                // outside touches off, the prompt then stays open.
                if (type == ACCOUNT_EXCEPTION) {
                    // All activities are finished and the default SPUtils store is cleared before
                    // the login graph is started from this activity.
                    ActivityUtils.finishAllActivities()
                    SPUtils.getInstance().clear()
                    NavActivity.startUp(
                        this,
                        resources.getIdentifier("nav_login", "navigation", packageName)
                    )
                }
            }
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Consuming the back key keeps the prompt from being dismissed that way.
        if (event?.keyCode == KeyEvent.KEYCODE_BACK) {
            //什么都不做，直接返回true
            return true;
        }
        return super.dispatchKeyEvent(event)
    }

}
