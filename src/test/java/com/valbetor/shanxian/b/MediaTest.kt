/*
 * Drives the merchant app under Robolectric through its media and outward-facing flows: picking
 * store photos and videos, opening them in the preview dialog and the list player, switching city
 * on the map picker, sharing the store to WeChat as a mini program, and opening the service
 * agreement page from the splash screen. Before each test, freshInstall empties the SPStaticUtils
 * storage and the Provider cache, clears ShareAction's shares and grants both location
 * permissions. This keeps one test's saved state out of the next. Screens are reached through the
 * Merchant and Screen helpers. Outcomes are read from the shadow's started activities, the
 * fragment managers or the shares list.
 */
package com.valbetor.shanxian.b

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPStaticUtils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMMin
import com.valbetor.core.provider.Provider
import com.valbetor.core.view.SxWebActivity
import com.valbetor.shanxian.album.models.album.entity.Photo
import com.valbetor.shanxian.album.ui.SxPhotosActivity
import com.valbetor.shanxian.b.view.splash.SplashActivity
import com.valbetor.shanxian.map.view.MapPoiActivity
import com.valbetor.shanxian.map.view.SelectCityActivity
import com.valbetor.shanxian.player.ListPlayerActivity
import com.valbetor.testing.Merchant
import com.valbetor.testing.Screen
import com.wgw.photo.preview.PreviewDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Photos, media preview, maps, share and web pages as the app's own screens use them. */
@RunWith(RobolectricTestRunner::class)
class MediaTest {
    @Before
    fun freshInstall() {
        // clear(true) commits at once rather than applying later, so the next test's first read
        // already sees empty storage.
        SPStaticUtils.clear(true)
        Provider.cacheData.clear(true)
        // The share test calls single() on getShares, which only holds if no earlier test left a
        // share behind.
        ShareAction.clearShares()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * Builds the result intent that SxPhotosActivity is expected to return. It writes a 1024-byte
     * file of value 3 into the host's cache dir and wraps it as one Photo in a list under
     * KEY_RESULT. The type is passed through as given; the tests use image/jpeg and video/mp4.
     */
    private fun picked(host: Activity, name: String, type: String): Intent {
        val file = File(host.cacheDir, name).apply { writeBytes(ByteArray(1024) { 3 }) }
        val media = Photo(name, Uri.fromFile(file), file.path, 0, 100, 100, 0, file.length(), 0, type)
        return Intent().putParcelableArrayListExtra(SxPhotosActivity.KEY_RESULT, arrayListOf(media))
    }

    /**
     * Adds one image and one video through the picker, then checks that the settings list holds
     * two items. Tapping the first must open a PreviewDialogFragment, and tapping the second must
     * start ListPlayerActivity.
     */
    @Test
    fun storeMediaOpenInThePreviewAndTheVideoPlayer() {
        val main = Merchant.home()
        val settings = Merchant.openMenu(main, "门店设置")
        settings.findViewById<View>(R.id.fss_select_pic).performClick()
        // Reading nextStartedActivityForResult removes the recorded request, so the second pick
        // reads the new request made by the second click.
        val picker = shadowOf(settings).nextStartedActivityForResult
        assertEquals(SxPhotosActivity::class.java.name, picker.intent.component!!.className)
        // receiveResult hands the picked file back to the settings screen as an OK result for the
        // same request intent, as if the picker had finished.
        shadowOf(settings).receiveResult(picker.intent, Activity.RESULT_OK, picked(settings, "room.jpg", "image/jpeg"))
        settings.findViewById<View>(R.id.fss_select_pic).performClick()
        shadowOf(settings).receiveResult(shadowOf(settings).nextStartedActivityForResult.intent, Activity.RESULT_OK, picked(settings, "tour.mp4", "video/mp4"))
        Screen.run(300)

        val media = settings.findViewById<RecyclerView>(R.id.fss_rv)
        // The clicks below take position 0 as the image and position 1 as the video, the order in
        // which they were picked.
        assertEquals(2, media.adapter!!.itemCount)
        media.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Screen.run(300)
        // Walks every fragment manager down through its children, because the preview dialog may
        // be attached below a top-level fragment rather than on the activity's own manager.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        assertTrue(all((settings as FragmentActivity).supportFragmentManager).any { it is PreviewDialogFragment })

        media.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(ListPlayerActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }

    /**
     * Opens the map from the store info address and picks 上海市 in the city list. It then searches
     * 外滩 and expects that text on the map screen.
     */
    @Test
    fun theMapPickSwitchesCity() {
        val main = Merchant.home()
        val info = Merchant.openMenu(main, "门店信息")
        info.findViewById<View>(R.id.fsa_address).performClick()
        val map = Screen.follow(info)
        assertTrue(map is MapPoiActivity)
        map.findViewById<View>(com.valbetor.shanxian.map.R.id.amp_city).performClick()
        val cities = Screen.follow(map)
        assertTrue(cities is SelectCityActivity)
        Screen.click(cities, "上海市")
        // Under Robolectric the started city activity is not wired back to the map, so its result
        // code and intent are passed in by hand with receiveResult.
        shadowOf(map).receiveResult(cities.intent, shadowOf(cities).resultCode, shadowOf(cities).resultIntent)
        Screen.run(300)
        assertEquals("上海市", map.findViewById<TextView>(com.valbetor.shanxian.map.R.id.amp_city).text.toString())
        map.findViewById<EditText>(com.valbetor.shanxian.map.R.id.amp_search_input).apply {
            setText("外滩")
            // IME_ACTION_SEARCH runs the search the way the keyboard's search key would.
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        Screen.run(300)
        Screen.assertShows(map, "外滩")
    }

    /**
     * The store name given to Merchant.home must come back as the mini program's title. The mini
     * program's path must contain the current Provider.shopId.
     */
    @Test
    fun sharingTheStoreHandsTheMiniProgramToWechat() {
        val main = Merchant.home("分享店")
        Screen.click(main, "我的")
        Screen.run(500)
        // A dialog left over after opening the 我的 tab is closed before the share entry can be
        // clicked.
        Screen.dismissDialog()
        Screen.click(main, "分享门店")
        Screen.run(300)
        Screen.click(main, "微信好友")
        // single() fails if the tap recorded no share or more than one.
        val shared = ShareAction.getShares().single()
        assertEquals(SHARE_MEDIA.WEIXIN, shared.platform)
        assertEquals("分享店", (shared.media as UMMin).title)
        assertTrue((shared.media as UMMin).path.contains(Provider.shopId))
    }

    /**
     * Starts from a fresh SplashActivity, accepts the 同意 prompt and taps the agreement link. It
     * then expects SxWebActivity to start with a url of API_HOST followed by /m/service_b.html.
     */
    @Test
    fun agreementAndGuidePagesOpenTheH5Host() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        Screen.run(3500)
        Screen.click(splash, "同意")
        Screen.run(2000)
        // The agreement text is read as a Spanned, and its first ClickableSpan is invoked directly
        // instead of clicking the TextView.
        val agree = splash.findViewById<TextView>(R.id.fl_agree)
        (agree.text as Spanned).getSpans(0, agree.text.length, ClickableSpan::class.java).first().onClick(agree)
        val page = shadowOf(splash).nextStartedActivity
        assertEquals(SxWebActivity::class.java.name, page.component!!.className)
        // API_HOST is read from a system property, so the expected url follows whatever host the
        // test run is given.
        assertEquals(System.getProperty("API_HOST") + "/m/service_b.html", page.getStringExtra("url"))
    }
}
