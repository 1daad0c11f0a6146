/*
 * Drives the app from a first start through the splash, the consent box and the login form, then
 * through the main tabs and each entry of the menu sheet. Every touch is a MotionEvent sent to the
 * window root at a view's centre, not performClick, so a covered or off-screen control fails as it
 * would under a finger. After each screen opens, assertFits checks the visible clickable controls
 * outside scrolling containers, using the window bounds from bounds and the hit test in hit. Each
 * entry's screen must close within two back presses, so the next entry is tapped on the main
 * activity again.
 */
package com.valbetor.shanxian.b

import android.app.Activity
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPStaticUtils
import com.valbetor.core.provider.Provider
import com.valbetor.shanxian.b.view.splash.SplashActivity
import com.valbetor.testing.Merchant
import com.valbetor.testing.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app on a phone of 360 x 740 dp, laid out and drawn as on a device: each screen a user reaches by touch from
 * the start shows every control with a size, inside the screen, and reached by a touch at its centre.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class PhoneScreenTest {

    @Test
    fun theScreensWithinThreeTouchesOfTheStartFitThePhone() {
        // Both stores are wiped so that nothing saved by an earlier run changes which screens the
        // splash leads to.
        SPStaticUtils.clear(true)
        Provider.cacheData.clear(true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash compares wall-clock time, and Screen.run advances both real and looper time,
        // so 3.5 s passes on both clocks before the first button is expected.
        Screen.run(3500)
        tap(splash, "同意")
        Screen.run(2000)
        val agree = splash.findViewById<View>(R.id.fl_agree)
        // x is left plus half the height: for a box 40 px tall starting at x 100, the touch lands
        // at 120, inside the leftmost square.
        touch(agree, bounds(agree).let { it.left + it.height() / 2 to it.centerY() }) // the box, not the links in its text
        tap(splash, "手机号登录")
        Screen.assertShows(splash, "获取验证码")
        assertFits(splash)

        val main = Merchant.home()
        // Each tab label goes through tap, so it must fit and take the touch; the last one tapped
        // stays selected while the menu below is used.
        for (tab in listOf("剧本", "消息", "首页", "我的")) tap(main, tab)
        // A prompt left over a tab would be the top window for hit and assertFits and would cover
        // the menu, so it is closed first.
        Screen.dismissDialog()
        val menu = main.findViewById<View>(R.id.fp_rv)
        // Eleven points run from 20 px under the list's top to y 0 of the window, pulling the
        // sheet up so that more entries are on screen.
        drag(menu, bounds(menu).top + 20, 0) // the menu sheet, pulled up
        val entries = listOf("门店信息", "门店设置", "包厢管理", "排期模板", "排期看板", "收款", "收款记录", "订单管理", "提现",
            "会员管理", "超V管理", "员工管理", "DM评分", "提成记录", "优惠券", "会员等级", "记账本", "操作日志")
        // the third touch: a picker, or a form the screen opens
        val thirdTouch = mapOf("会员管理" to "全部", "订单管理" to "所有", "员工管理" to "添加员工", "提现" to "微信提现", "优惠券" to "新建优惠券")
        for (entry in entries) {
            tap(main, entry)
            // follow builds the started activity itself while main stays under it, which is why
            // the check below looks only at screen.isFinishing.
            val screen = Screen.follow(main)
            Screen.run(800)
            assertFits(screen)
            thirdTouch[entry]?.let {
                val before = Screen.texts(screen)
                tap(screen, it)
                // The whole text list of the top window is compared, so either a new dialog or new
                // content on the same screen counts as opened.
                assertNotEquals("$entry: \"$it\" opened nothing", before, Screen.texts(screen))
                assertFits(screen)
                // When a dialog is now the top window, its button with this text is touched so
                // that it closes before back is pressed.
                if (Screen.top(screen) !== screen.window.decorView) tap(screen, "确定")
            }
            // Up to two presses: the first may only close a form or picker that is still open, and
            // the second closes the screen. The core back view is touched like a finger when it
            // exists; otherwise the system back is sent.
            repeat(2) { if (!screen.isFinishing) screen.findViewById<View>(com.valbetor.core.R.id.back)?.let { tap(screen, it) } ?: screen.onBackPressed() }
            assertTrue("$entry: back did not close the screen", screen.isFinishing)
        }
    }

    /** Touches the control that shows this text, as a finger does, after checking that it fits the screen. */
    private fun tap(activity: Activity, text: String) {
        val control = Screen.control(activity, text)
        // The nearest RecyclerView ancestor, or null when the control is not in one.
        val list = generateSequence(control.parent) { it.parent }.firstOrNull { it is RecyclerView } as RecyclerView?
        while (list != null && hit(Screen.top(activity), center(control)) !== control && list.canScrollVertically(1)) list.scrollBy(0, 24)
        tap(activity, control)
    }

    private fun tap(activity: Activity, control: View) {
        assertFits(activity, control)
        touch(control, center(control))
    }

    /**
     * Down and up at the same point, one 16 ms step apart.
     */
    private fun touch(view: View, at: Pair<Int, Int>) = gesture(view, at.first, listOf(at.second, at.second))

    /**
     * For fromY 200 and toY 0 the ys are 200, 180, …, 0: one down, nine moves and one up.
     */
    private fun drag(view: View, fromY: Int, toY: Int) = gesture(view, center(view).first, (0..10).map { fromY + (toY - fromY) * it / 10 })

    /** A finger down at the first point, moved through the others and lifted at the last. */
    private fun gesture(view: View, x: Int, ys: List<Int>) {
        val start = SystemClock.uptimeMillis()
        ys.forEachIndexed { i, y ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else if (i == ys.size - 1) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            // Every event shares the down time and steps 16 ms from it; x and y are window
            // coordinates, because the events go to the root view.
            val event = MotionEvent.obtain(start, start + i * 16L, action, x.toFloat(), y.toFloat(), 0)
            // Sending the event to the root lets the window's own dispatch pick the receiver, so a
            // view drawn over the target takes the touch.
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        // Gives click handlers, animations and started work time to run before the next step.
        Screen.run(500)
    }

    /** Every shown control of the top window that is not in a scrolling list, or just this one. */
    private fun assertFits(activity: Activity, only: View? = null) {
        val root = Screen.top(activity)
        val screen = Rect(0, 0, root.width, root.height)
        // Controls under a scrolling container are skipped, because they can sit outside the
        // window until the list is scrolled.
        val controls = only?.let { listOf(it) } ?: Screen.allViews(root).filter { it.isShown && it.isClickable && !scrolls(it.parent) }
        for (control in controls) {
            val name = "${activity.javaClass.simpleName} ${control.javaClass.simpleName} " +
                (if (control.id > 0) control.resources.getResourceEntryName(control.id) else "") + " ${Screen.texts(control)}"
            val bounds = bounds(control)
            assertTrue("$name is 0 px: $bounds", control.width > 0 && control.height > 0)
            // Rect.contains includes the edges, so a control flush with the window's right or
            // bottom edge passes.
            assertTrue("$name is off the screen: $bounds", screen.contains(bounds))
            val touched = hit(root, center(control))
            // The hit view may be a clickable child inside the control, so its ancestors are
            // searched for the control; null means another view took the touch.
            assertEquals("$name is covered", control, generateSequence(touched) { it.parent as? View }.firstOrNull { it === control })
        }
    }

    /**
     * Recurses up through the View ancestors; the root's parent is not a View, which ends the walk
     * with false.
     */
    private fun scrolls(parent: Any?): Boolean = parent is View &&
        (parent is RecyclerView || parent is ScrollView || parent is HorizontalScrollView || parent is NestedScrollView || scrolls(parent.parent))

    private fun bounds(view: View): Rect {
        // Window coordinates, the same space as the dispatched events and the root-sized screen
        // rect.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    private fun center(view: View) = bounds(view).let { it.centerX() to it.centerY() }

    /** The view a touch at this point goes to: the last drawn clickable view under it. */
    private fun hit(view: View, at: Pair<Int, Int>): View? {
        // Views that are not VISIBLE take no touch, and neither do their subtrees.
        if (view.visibility != View.VISIBLE || !bounds(view).contains(at.first, at.second)) return null
        // Children are tried from last to first because later children draw on top, so the topmost
        // clickable view under the point wins.
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) hit(view.getChildAt(i), at)?.let { return it }
        // A view that is not clickable and has no clickable child gives null, so an earlier
        // sibling or the parent is tried next.
        return view.takeIf { it.isClickable }
    }
}
