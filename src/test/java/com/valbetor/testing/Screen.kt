/*
 * Gives tests a user's view of the app under Robolectric: every lookup works on the top window,
 * the latest showing dialog's decor view or else the activity's. Text lookups visit only shown
 * views, scroll each RecyclerView in half-size steps to bring rows into view, and retry while run
 * advances both the paused main looper and real time. control climbs from a matched label to its
 * first clickable ancestor, and follow turns the next started intent into a resumed activity.
 * Nothing else advances the looper, so callers run time between actions.
 */
package com.valbetor.testing

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** What the screen shows: the visible texts of the top window (a dialog over the activity when one shows). */
object Screen {
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        // Null or blank text is dropped, so an empty label adds nothing.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity): List<String> = texts(top(activity))

    /** Lets the main looper run for the given time, and the app's background work finish. */
    fun run(millis: Long) {
        // Time moves in 50 ms steps: 3500 gives 70 steps, and anything under 50 runs none.
        repeat((millis / 50).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50) // the splash compares wall-clock time
        }
    }

    /** The top window's root: a showing dialog over the activity, else the activity's. */
    fun top(activity: Activity): View =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: activity.window.decorView

    /**
     * The shown TextView with exactly this text in the top window, scrolling lists until it shows;
     * waits up to [waitMillis] for it to appear (the app may still be loading); null when it never does.
     */
    fun find(activity: Activity, text: String, waitMillis: Long = 3000): TextView? {
        // The wait is bounded by real time; each pass runs 100 ms, so the default 3000 allows
        // about 30 retries, fewer when findNow scrolls.
        val end = System.currentTimeMillis() + waitMillis
        while (true) {
            findNow(activity, text)?.let { return it }
            if (System.currentTimeMillis() > end) return null
            run(100)
        }
    }

    /**
     * With pages false, lists held directly by a ViewPager2 are skipped, since scrolling them
     * would change the page. matches defaults to exact text.
     */
    private fun findNow(activity: Activity, text: String, pages: Boolean = true, matches: (String) -> Boolean = { it == text }): TextView? {
        val root = top(activity)
        // Checked before any scrolling, so a match that already shows moves no list.
        findIn(root, matches)?.let { return it }
        for (list in all<RecyclerView>(root).filter { pages || it.parent !is ViewPager2 }) {
            // Each list is searched from its start and is left where the match was found, or at
            // its end.
            list.scrollToPosition(0)
            // At most 60 steps per list; idle lets each scroll lay out new rows before they are
            // searched.
            repeat(60) {
                shadowOf(Looper.getMainLooper()).idle()
                findIn(root, matches)?.let { return it }
                if (!list.canScrollVertically(1) && !list.canScrollHorizontally(1)) return@repeat
                // The list moves by half its width and half its height; RecyclerView.scrollBy only
                // moves along an axis its layout can scroll.
                list.scrollBy(if (list.canScrollHorizontally(1)) list.width / 2 else 0, list.height / 2)
            }
        }
        return null
    }

    /** Runs the app until the condition holds; false when it still does not after [waitMillis]. */
    fun until(waitMillis: Long = 5000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + waitMillis
        // The condition is checked before any wait, so one that already holds returns at once.
        while (!condition()) {
            if (System.currentTimeMillis() > end) return false
            run(100)
        }
        return true
    }

    /** Taps what shows this text, as a finger would: the nearest clickable view that holds it. */
    fun click(activity: Activity, text: String) {
        // performClick skips touch dispatch, so unlike a finger it also reaches a covered or
        // off-screen view.
        control(activity, text).performClick()
        run(300)
    }

    /** What a finger on this text touches: the nearest clickable view that holds it. */
    fun control(activity: Activity, text: String): View {
        val label = find(activity, text)
        assertNotNull("\"$text\" is not on the screen: ${texts(activity)}", label)
        var v: View = label!!
        // Climbs to the first clickable ancestor; when there is none, the topmost View ancestor is
        // returned.
        while (!v.isClickable && v.parent is View) v = v.parent as View
        return v
    }

    /** Closes the dialogs that show over the screen (prompts the test does not care about). */
    fun dismissDialog() {
        // Every showing dialog is closed, not just the latest, so top falls back to the activity
        // afterwards.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
        run(100)
    }

    /**
     * The activity that the given one (or the app) starts next, created and resumed like the system does;
     * waits up to [waitMillis] for the start (the app may still be waiting for the server).
     */
    fun follow(from: Activity, waitMillis: Long = 10000): Activity {
        var intent: android.content.Intent? = null
        until(waitMillis) {
            // The activity's own starts are checked first, then those made through the
            // application; each read of nextStartedActivity takes that intent off the queue.
            intent = shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            intent != null
        }
        // The result of until is not used; a null intent after the wait is what fails here.
        assertNotNull("${from.javaClass.simpleName} started no activity", intent)
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent!!.component!!.className) as Class<Activity>
        // setup takes the activity through create, start, resume and visible, with the started
        // intent as its own.
        return Robolectric.buildActivity(cls, intent).setup().get().also { run(500) }
    }

    /** Whether a shown text of the top window contains this. */
    fun has(activity: Activity, text: String) = texts(activity).any { it.contains(text) }

    /** Whether a text of the top window contains this, scrolling its lists (not its pages) as a user would to look for it. */
    fun assertShows(activity: Activity, text: String) =
        assertTrue("\"$text\" not shown: ${texts(activity)}", has(activity, text) || findNow(activity, text, pages = false) { it.contains(text) } != null)

    /** Turns the list picker's wheels to these rows and confirms it. */
    fun pick(vararg rows: Int) {
        // The picker is taken to be the latest dialog; its dlp_rvs container holds one
        // RecyclerView wheel per column, in order.
        val dialog = ShadowDialog.getLatestDialog()
        val wheels = children(dialog.findViewById(com.valbetor.core.R.id.dlp_rvs)).filterIsInstance<RecyclerView>()
        // Row i goes to wheel i, scrolled so that row sits at the wheel's top edge.
        rows.forEachIndexed { i, row -> (wheels[i].layoutManager as LinearLayoutManager).scrollToPositionWithOffset(row, 0) }
        run(300)
        dialog.findViewById<View>(com.valbetor.core.R.id.dlp_confirm).performClick()
        run(300)
    }

    /**
     * inline and reified so the filter can check T at runtime.
     */
    inline fun <reified T : View> all(root: View): List<T> = allViews(root).filterIsInstance<T>()

    /**
     * Pre-order: the root first, then each child's subtree in index order.
     */
    fun allViews(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) children(root).flatMap { allViews(it) } else emptyList()

    fun children(group: ViewGroup): List<View> = (0 until group.childCount).map { group.getChildAt(it) }

    private fun findIn(view: View, matches: (String) -> Boolean): TextView? = when {
        !view.isShown -> null
        // Null text is matched as the empty string.
        view is TextView -> view.takeIf { matches(it.text?.toString() ?: "") }
        view is ViewGroup -> children(view).firstNotNullOfOrNull { findIn(it, matches) }
        else -> null
    }
}
