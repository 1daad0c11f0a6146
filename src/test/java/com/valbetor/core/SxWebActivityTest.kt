/*
 * Robolectric checks of SxWebActivity.start. A web address produces a started intent; building the
 * activity from it shows that address as the last URL its WebView loaded. A non-web scheme starts
 * nothing.
 */
package com.valbetor.core

import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.valbetor.core.view.SxWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SxWebActivityTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun startLoadsTheGivenPageInTheWebView() {
        SxWebActivity.start(app, "http://127.0.0.1:8080/m/guide_b.html")
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(SxWebActivity::class.java, intent).setup().get()
        val webView = findWebView(activity.window.decorView)
        assertEquals("http://127.0.0.1:8080/m/guide_b.html", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun onlyHttpAddressesAreOpened() {
        SxWebActivity.start(app, "market://details?id=x")
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /**
     * Searches depth-first for the first WebView; a leaf that is not a group fails the cast, and
     * runCatching turns that into null so the search moves on.
     */
    private fun findWebView(view: android.view.View): WebView =
        view as? WebView ?: (view as android.view.ViewGroup).let { group ->
            (0 until group.childCount).firstNotNullOf { runCatching { findWebView(group.getChildAt(it)) }.getOrNull() }
        }
}
