/*
 * Tests the settings area reached from the Personal tab: the recommendation switch and its stored
 * flag, clearing the cache, the about page, and the notification switches the backend saves. There
 * is also a check that the operation log opens from its menu entry. Each test starts from cleared
 * preferences and a new merchant home, and reopens screens to prove that values persist.
 */
package com.valbetor.shanxian.b

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.blankj.utilcode.util.SPStaticUtils
import com.valbetor.core.provider.Provider
import com.valbetor.shanxian.b.view.main.MainActivity
import com.valbetor.testing.Merchant
import com.valbetor.testing.Screen
import com.valbetor.testing.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingTest {
    @Before
    fun freshInstall() {
        SPStaticUtils.clear(true)
        Provider.cacheData.clear(true)
    }

    /** The settings screen, opened from the gear of the Personal tab. */
    private fun openSettings(main: MainActivity): Activity {
        Screen.click(main, "我的")
        Screen.run(500)
        Screen.dismissDialog()
        main.findViewById<View>(R.id.fp_setting).performClick()
        Screen.run(300)
        return Screen.follow(main).also { Screen.run(500) }
    }

    private fun switch(a: Activity, id: Int) = a.findViewById<SwitchCompat>(id)

    @Test
    fun settingsKeepTheRecommendationSwitchClearTheCacheAndShowAbout() {
        val main = Merchant.home("设置店")
        // A 2048-byte file in the external cache gives "清除缓存" something to delete, and its absence
        // proves the clear.
        File(main.externalCacheDir, "img.cache").writeBytes(ByteArray(2048))
        var settings = openSettings(main)
        assertTrue(switch(settings, R.id.fs_recommend).isChecked)
        Screen.click(settings, "个性化推荐")
        // The switch writes its state to Provider.cacheData. Reading with a default of true shows
        // the tap stored false.
        assertFalse(Provider.cacheData.getBoolean("PERSONAL_RECOMMEND", true))
        settings.finish()
        // Reopening makes the screen read the stored flag again instead of keeping its old switch
        // state.
        settings = openSettings(main)
        assertFalse(switch(settings, R.id.fs_recommend).isChecked)

        Screen.click(settings, "清除缓存")
        // Waits 3.5 s so the clear and the size refresh both finish before "0Mb" is checked.
        Screen.run(3500)
        Screen.assertShows(settings, "0Mb")
        assertFalse(File(main.externalCacheDir, "img.cache").exists())

        Screen.click(settings, "关于我们")
        val about = Screen.follow(settings)
        Screen.run(500)
        Screen.assertShows(about, "闪现商家 v1.2.0527")
        Screen.click(about, "用户协议")
        // Robolectric records the started activity, so only the target class is checked and the
        // web page is never loaded.
        val web = shadowOf(about).nextStartedActivity
        assertTrue(web.component!!.className.endsWith("SxWebActivity"))
        Screen.click(about, "检查更新")
        assertEquals("market://details?id=com.valbetor.shanxian.b", shadowOf(about).nextStartedActivity.dataString)
    }

    @Test
    fun notificationSwitchesAreSavedAndShownWhenReopened() {
        val main = Merchant.home("通知店")
        val settings = openSettings(main)
        Screen.click(settings, "消息通知")
        Screen.run(800)
        val ids = listOf(R.id.fn_organized, R.id.fn_orders, R.id.fn_help, R.id.fn_jump, R.id.fn_start)
        ids.forEach { assertTrue(switch(settings, it).isChecked) }
        Screen.click(settings, "跳车通知")
        Screen.click(settings, "救火车通知")
        Screen.run(800)
        // The backend keeps one noticeSettings record per shop. Turned-off switches read 0, and
        // untouched ones stay 1.
        val saved = TestBackend.server.store().first("noticeSettings") { it["shopId"].asLong == Provider.shopId.toLong() }
        assertEquals(0, saved["jumpTeamBtn"].asInt)
        assertEquals(0, saved["rescueTeamBtn"].asInt)
        assertEquals(1, saved["publishTeamBtn"].asInt)

        Screen.click(settings, "选择接收人")
        Screen.assertShows(settings, "确定")
        Screen.click(settings, "取消")

        // Going back and opening the page again makes the switches load from the stored settings.
        settings.onBackPressed()
        Screen.run(500)
        Screen.click(settings, "消息通知")
        Screen.run(800)
        assertFalse(switch(settings, R.id.fn_jump).isChecked)
        assertFalse(switch(settings, R.id.fn_help).isChecked)
        assertTrue(switch(settings, R.id.fn_organized).isChecked)
        assertTrue(switch(settings, R.id.fn_start).isChecked)
    }

    @Test
    fun operationLogOpensFromItsMenuEntryAndShowsItsSampleRows() {
        val main = Merchant.home("日志店")
        val log = Merchant.openMenu(main, "操作日志")
        Screen.click(log, "手动增加金额")
        Screen.run(800)
        Screen.assertShows(log, "春暖花开")
        Screen.assertShows(log, "扫码购买门票")
    }
}
