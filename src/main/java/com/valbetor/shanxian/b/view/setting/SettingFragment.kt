/*
 * Runs the settings screen: it shows the size of the app's external cache and a
 * personal-recommendation switch, and reacts to taps on four rows. onInitData fills the cache
 * label and the switch. setClick hands the notify, cache, version and logout rows to the base
 * class and binds the switch straight to the key-value store. onClick picks an action by view id:
 * a slide-animated move to the notification settings, clearing the cache behind a fading progress
 * view, opening the about page in a new activity, or logging out and relaunching the app.
 */
package com.valbetor.shanxian.b.view.setting

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.valbetor.core.base.BaseNavFragment
import com.valbetor.core.provider.Provider
import com.valbetor.core.view.NavActivity
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.FragmentSettingBinding
import com.valbetor.shanxian.im.IMHelper

class SettingFragment : BaseNavFragment<FragmentSettingBinding>() {

    override fun onInitData() {
        super.onInitData()
        // The label shows the formatted size of the external cache directory as it stands when the
        // screen loads; it is only refreshed again by the clear-cache action below.
        viewBinding.fsCacheValue.text = FileUtils.getSize(requireContext().externalCacheDir)
        // The default of true means the switch starts on until the user has turned it off once.
        viewBinding.fsRecommend.isChecked = Provider.cacheData.getBoolean("PERSONAL_RECOMMEND",true)
    }

    override fun setClick(vararg view: View?) {
        super.setClick(
            viewBinding.fsNotify, viewBinding.fsCache, viewBinding.fsVersion, viewBinding.fsLogout
        )
        // Each toggle is written at once under the same key that onInitData reads, so there is no
        // separate save step.
        viewBinding.fsRecommend.setOnCheckedChangeListener { _, isChecked ->
            Provider.cacheData.put("PERSONAL_RECOMMEND",isChecked)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.fs_notify -> {
                // Forward navigation slides in from the right, and popping back reverses the
                // direction with the two pop animations.
                Navigation.findNavController(requireView()).navigate(
                    R.id.fragment_setting_notify, null, NavOptions.Builder().apply {
                        setEnterAnim(com.valbetor.core.R.anim.common_slide_in_right)
                        setExitAnim(com.valbetor.core.R.anim.common_slide_out_left)
                        setPopEnterAnim(com.valbetor.core.R.anim.common_slide_in_left)
                        setPopExitAnim(com.valbetor.core.R.anim.common_slide_out_right)
                    }.build()
                )
            }
            R.id.fs_cache -> {
                try {
                    // Blanking the label hides the old size while the progress view is on screen.
                    viewBinding.fsCacheValue.text = ""
                    val progress = viewBinding.fsProgress
                    // The visibility guard stops a second tap inside the 3-second window from
                    // restarting the fade-in on a progress view that is already showing.
                    if (progress.visibility != View.VISIBLE) {
                        progress.visibility = View.VISIBLE
                        val animator = ObjectAnimator.ofFloat(progress, "alpha", 0f, 1f)
                        animator.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator?) {
                            }

                            override fun onAnimationEnd(animation: Animator?) {
                                // Removing the listeners once the animation ends means the
                                // animator keeps no reference to this callback.
                                animation?.removeAllListeners()
                                progress.clearAnimation()
                            }

                            override fun onAnimationCancel(animation: Animator?) {}

                            override fun onAnimationRepeat(animation: Animator?) {}
                        })
                        animator.setDuration(300).start()
                    }
                    // The delete runs right here, before the reset is scheduled, so anything it
                    // throws goes to the catch block instead.
                    FileUtils.delete(requireContext().externalCacheDir)
                    // The reset always fires after a fixed 3000 ms, however long the delete took,
                    // and then writes "0Mb" without measuring the directory again.
                    v.postDelayed({
                        viewBinding.fsCacheValue.text = "0Mb"
                        // This local shadows the clicked view `v` for the rest of the lambda.
                        val v = viewBinding.fsProgress
                        if (v.visibility == View.VISIBLE) {
                            val animator = ObjectAnimator.ofFloat(v, "alpha", 1f, 0f)
                            animator.addListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator?) {
                                }

                                override fun onAnimationEnd(animation: Animator?) {
                                    animation?.removeAllListeners()
                                    v.clearAnimation()
                                    // Making it INVISIBLE here lets the visibility check on the
                                    // next tap run the fade-in again.
                                    v.visibility = View.INVISIBLE
                                }

                                override fun onAnimationCancel(animation: Animator?) {}

                                override fun onAnimationRepeat(animation: Animator?) {}
                            })
                            animator.setDuration(300).start()
                        }
                    }, 3000)
                } catch (e: Exception) {
                    // On failure the label stays blank, and the progress view is faded out the
                    // same way as on success.
                    e.printStackTrace()
                    val v = viewBinding.fsProgress
                    if (v.visibility == View.VISIBLE) {
                        val animator = ObjectAnimator.ofFloat(v, "alpha", 1f, 0f)
                        animator.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator?) {
                            }

                            override fun onAnimationEnd(animation: Animator?) {
                                animation?.removeAllListeners()
                                v.clearAnimation()
                                v.visibility = View.INVISIBLE
                            }

                            override fun onAnimationCancel(animation: Animator?) {}

                            override fun onAnimationRepeat(animation: Animator?) {}
                        })
                        animator.setDuration(300).start()
                    }
                }
            }
            R.id.fs_version -> {
                // Opens the about page in a separate NavActivity, passing the nav_common graph and
                // the about destination id.
                NavActivity.startUp(
                    requireContext(),
                    R.navigation.nav_common, null, R.id.fragment_sx_about
                )
            }
            R.id.fs_logout -> {
                // The store is cleared and the app relaunched only inside the callback, so both
                // steps wait for IMHelper.logout to call back.
                IMHelper.logout {
                    Provider.clearCacheData()
                    AppUtils.relaunchApp()
                }
            }
            else -> {}
        }
    }
}
