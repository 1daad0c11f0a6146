/*
 * Runs the app from its splash screen as a scripted walk and prints each screen's texts instead of
 * asserting. Steps come from the steps property: it is split on commas, each part is trimmed, and
 * empty parts are dropped. With no steps, only the first screen is printed. Each step is searched
 * for in the newest showing dialog, or else in the current activity, and a started activity
 * becomes the new current screen.
 */
package com.valbetor.shanxian.b

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.valbetor.shanxian.b.view.splash.SplashActivity
import com.valbetor.testing.Screen
import com.valbetor.testing.TestBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The start command (README): boots App and SplashActivity under Robolectric against the backend
 * stand-in and prints what the screen shows; -Dsteps="同意,手机号登录" taps those texts one after another.
 */
@RunWith(RobolectricTestRunner::class)
class Start {

    @Test
    fun start() {
        println("backend stand-in: " + TestBackend.server.baseUrl())
        var screen: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        Screen.run(3500)
        show(screen)
        for (step in System.getProperty("steps", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
            // isShowing skips a dialog that was dismissed, so the search falls back to the
            // activity's decor view.
            val root = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: screen.window.decorView
            // A text that is not found ends the whole run with a note instead of failing the test.
            // Later steps are not tried.
            val target = find(root, step) ?: run { println("\n(no \"$step\" on this screen)"); return }
            target.performClick()
            Screen.run(2000)
            (shadowOf(screen).nextStartedActivity ?: shadowOf(screen.application).nextStartedActivity)?.let { intent ->
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                // The intent is only recorded, so building its class with setup() is what brings
                // the next screen up. That screen is the search root for the steps after it.
                screen = Robolectric.buildActivity(type, intent).setup().get()
                Screen.run(2000)
            }
            println("\n> $step")
            show(screen)
        }
    }

    private fun show(activity: Activity) {
        println("[${activity.javaClass.simpleName}${if (activity.isFinishing) ", closed" else ""}]")
        Screen.texts(activity).forEach { println(it) }
    }

    /**
     * Depth-first search that skips hidden subtrees. It matches only the exact full text and
     * returns the first hit in child order.
     */
    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
