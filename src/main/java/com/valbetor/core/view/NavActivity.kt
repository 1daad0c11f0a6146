/*
 * Hosts a navigation graph chosen by the caller. startIntent and startUp pack the graph resource
 * id, an optional argument Bundle and an optional start destination into Intent extras. onInitView
 * reads them back to build the graph on the an_fragment host, turning each bundle entry into a
 * default argument value. If that fails, the content fades out and an error message is shown
 * instead. Activity results go to visible child fragments, and finish plays a reverse slide.
 */
package com.valbetor.core.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.app.ActivityOptionsCompat
import androidx.navigation.NavArgument
import androidx.navigation.Navigation

import com.valbetor.core.R
import com.valbetor.core.databinding.ActivityNavBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class NavActivity : Hilt_NavActivity() {
    private val binding by lazy {
        ActivityNavBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    private val navController by lazy {
        Navigation.findNavController(this, R.id.an_fragment)
    }

    companion object {
        const val NAV_KEY = "NAV_KEY"
        const val NAV_ARGUMENT_KEY = "DATA"
        const val NAV_FRAGMENT_ID = "FRAGMENT_ID"
        /**
         * Builds the same extras as startUp but returns the Intent for the caller to launch; a
         * fragmentId of 0 is left out, so the graph's own start destination is used.
         */
        fun startIntent(context: Context, nav: Int, fragmentId: Int, data: Bundle? = null): Intent {
            return Intent().apply {
                setClass(context, NavActivity::class.java)
                putExtra(NAV_KEY, nav)
                data?.let {
                    putExtra(NAV_ARGUMENT_KEY, it)
                }
                if (fragmentId != 0) {
                    putExtra(NAV_FRAGMENT_ID, fragmentId)
                }
            }
        }

        fun startUp(context: Context, nav: Int, data: Bundle? = null, fragmentId: Int = 0) {
            val intent = Intent().apply {
                setClass(context, NavActivity::class.java)
                putExtra(NAV_KEY, nav)
                data?.let {
                    putExtra(NAV_ARGUMENT_KEY, it)
                }
                if (fragmentId != 0) {
                    putExtra(NAV_FRAGMENT_ID, fragmentId)
                }
            }
            // getIdentifier returns 0 when nav_login does not exist, so in that case a nav of 0
            // also takes the plain, unanimated path.
            val navLogin = try {
                context.resources.getIdentifier("nav_login", "navigation", context.packageName)
            } catch (e: Exception) {
                0
            }
            if (nav == navLogin) {
                context.startActivity(intent)
            } else {
                // Every graph other than nav_login opens with a slide in from the right.
                context.startActivities(
                    arrayOf(intent),
                    ActivityOptionsCompat.makeCustomAnimation(
                        context, R.anim.common_slide_in_right, R.anim.common_slide_out_left
                    ).toBundle()
                )
            }
        }
    }

    override fun onInitView() {
        // Reading binding inflates the layout and calls setContentView, which must happen before
        // navController looks up the an_fragment view.
        val binding = binding
        try {
            navController.setGraph(
                navController.navInflater.inflate(intent.getIntExtra(NAV_KEY, 0)).apply {
                    intent.getBundleExtra(NAV_ARGUMENT_KEY)?.let { bundle ->
                        for (key in bundle.keySet()) {
                            addArgument(
                                key, NavArgument.Builder()
                                    .setDefaultValue(bundle.get(key)).build()
                            )
                        }
                    }
                    // The start destination is changed before setGraph so that the graph opens at
                    // that fragment.
                    val startId = intent.getIntExtra(NAV_FRAGMENT_ID, 0)
                    if (startId != 0) {
                        setStartDestination(startId)
                    }
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure the root fades from opaque to transparent over 300 ms, then is made
            // invisible and its listeners are removed.
            binding.root.apply {
                if (visibility == View.VISIBLE) {
                    ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).apply {
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(p0: Animator) {
                            }

                            override fun onAnimationEnd(p0: Animator) {
                                p0.removeAllListeners()
                                clearAnimation()
                                visibility = View.INVISIBLE
                            }

                            override fun onAnimationCancel(p0: Animator) {
                            }

                            override fun onAnimationRepeat(p0: Animator) {
                            }

                        })
                    }.setDuration(300).start()
                }
            }
            showLoadErrView("页面加载异常")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            // Results with no data are dropped; the rest go only to the visible children of the
            // first attached fragment.
            val fragments = supportFragmentManager.fragments[0].childFragmentManager.fragments
            fragments.forEach {
                if (it.isVisible) {
                    it.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }

    override fun finish() {
        super.finish()
        try {
            // Compares the NAV_FRAGMENT_ID extra, which is 0 when absent, with the nav_login graph
            // id; while they differ the reverse slide plays, and calling it right after
            // super.finish applies it to this exit.
            if (intent.getIntExtra(
                    NAV_FRAGMENT_ID, 0
                ) != resources.getIdentifier("nav_login", "navigation", packageName)
            ) {
                overridePendingTransition(
                    R.anim.common_slide_in_left, R.anim.common_slide_out_right
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
