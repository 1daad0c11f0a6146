/*
 * Drives MapPoiActivity as a user would: with location permissions granted, it types a keyword,
 * fires the search action and checks the on-screen text for the expected place and against an
 * unrelated one.
 */
package com.valbetor.shanxian.map

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.valbetor.shanxian.map.view.MapPoiActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MapPoiActivityTest {

    @Test
    fun keywordSearchShowsTheMatchingPlaceOnTheMap() {
        // Granted before the activity is created, so its start-up runs with location access
        // allowed.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = Robolectric.buildActivity(MapPoiActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<EditText>(R.id.amp_search_input).apply {
            setText("三里屯")
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        // Runs whatever the search action posted to the main looper before the views are read.
        shadowOf(Looper.getMainLooper()).idle()

        val texts = texts(activity.window.decorView)
        assertTrue(texts.toString(), texts.any { it.contains("三里屯太古里") })
        assertFalse(texts.any { it.contains("外滩") })
    }

    /**
     * Collects the text of every TextView in the tree depth-first; EditText is a TextView, so the
     * typed keyword is in the list too.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
