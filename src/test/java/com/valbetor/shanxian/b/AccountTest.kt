/*
 * Covers the merchant app's account flows through its real screens and the TestBackend. The flows
 * are SMS login of a new number, WeChat login that must first bind a phone, and one-click login
 * with and without a device number. Also covered are completing the profile with a cropped avatar,
 * a refused session leading back to login, and logout from settings. Each test starts from cleared
 * preferences, cache and share-platform users. The one-click tests use the gatewayauth.phone
 * system property, which is cleared after every test. Results are checked on the server through
 * server.accounts().
 */
package com.valbetor.shanxian.b

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.telephony.TelephonyManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPStaticUtils
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.valbetor.common.ui.auth.PhoneAuthActivity
import com.valbetor.core.provider.Provider
import com.valbetor.core.view.NavActivity
import com.valbetor.core.view.SxPromptActivity
import com.valbetor.network.Config
import com.valbetor.shanxian.album.SxPhotosActivityTest
import com.valbetor.shanxian.album.ui.SxClipAvatarActivity
import com.valbetor.shanxian.album.ui.SxPhotosActivity
import com.valbetor.shanxian.album.ui.adapter.PhotosAdapter
import com.valbetor.shanxian.b.view.splash.SplashActivity
import com.valbetor.shanxian.im.IMHelper
import com.valbetor.testing.Merchant
import com.valbetor.testing.Screen
import com.valbetor.testing.TestBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val server = TestBackend.server

    @Before
    fun freshInstall() {
        // Preferences hold the token, so clearing them makes each test begin signed out, like a
        // fresh install.
        SPStaticUtils.clear(true)
        Provider.cacheData.clear(true)
        // Drops WeChat users set by earlier tests, so only a test that registers one can sign in
        // with it.
        UMShareAPI.resetPlatformUsers()
    }

    @After
    fun noDeviceNumber() {
        // Without this, the device number would carry into later tests, and the SMS fallback test
        // would sign in instead.
        System.clearProperty("gatewayauth.phone")
    }

    /** A first start up to the login screen, consent given and the agreement box ticked. */
    private fun loginScreen(): Activity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Lets the splash run for 3500 ms before looking for the consent button.
        Screen.run(3500)
        if (Screen.find(splash, "同意") != null) Screen.click(splash, "同意") // only the first start asks
        Screen.run(2000)
        splash.findViewById<View>(R.id.fl_agree).performClick()
        return splash
    }

    private fun typeSmsLogin(activity: Activity, tel: String) {
        activity.findViewById<EditText>(R.id.flb_number).setText(tel)
        Screen.click(activity, "获取验证码")
        // The code is sent in the background, so the test waits until the fake server has recorded
        // one for this number.
        Screen.until { server.lastCode(tel) != null }
        activity.findViewById<EditText>(R.id.flb_code).setText(server.lastCode(tel))
        Screen.click(activity, "登录")
        Screen.run(1000)
    }

    @Test
    fun smsLoginOfANewUserOpensTheStoreList() {
        val splash = loginScreen()
        Screen.click(splash, "手机号登录")
        Screen.run(500)
        // The assertion message lists every text on screen, to show what was there when the page
        // is missing.
        assertTrue(Screen.texts(splash).toString(), Screen.texts(splash).any { it.startsWith("手机号登录\n未注册手机号验证后将自动登录") })

        // A 7-digit number is refused on the client with a toast.
        splash.findViewById<EditText>(R.id.flb_number).setText("1380013")
        Screen.click(splash, "获取验证码")
        assertEquals("无效的手机号码", ShadowToast.getTextOfLatestToast())
        Screen.run(600) // the page ignores a second tap within 500 ms

        typeSmsLogin(splash, "13700137000")
        // follow returns the activity the login screen started; the nav_store graph marks the
        // store list.
        val stores = Screen.follow(splash)
        assertEquals(R.navigation.nav_store, stores.intent.getIntExtra(NavActivity.NAV_KEY, 0))
        assertTrue(Config.getToken().isNotEmpty())
        // The app's user id must equal the server's id for the new number, which shows the account
        // was created.
        assertEquals(server.accounts().userByTel("13700137000").get("id").asString, Provider.userId)
    }

    @Test
    fun wechatLoginWithoutAPhoneAsksToBindOneThenSignsIn() {
        // A WeChat user with a unionid and an empty avatar URL, unknown to the server, so the
        // first login shows the bind page.
        UMShareAPI.setPlatformUser(SHARE_MEDIA.WEIXIN, mapOf("openid" to "o-1", "unionid" to "u-bind", "name" to "微信小王", "profile_image_url" to ""))
        val splash = loginScreen()
        Screen.click(splash, "微信登录")
        Screen.run(1000)
        assertTrue(Screen.texts(splash).toString(), Screen.texts(splash).any { it.startsWith("绑定手机号") })

        typeSmsLogin(splash, "13700137001")
        assertEquals(R.navigation.nav_store, Screen.follow(splash).intent.getIntExtra(NavActivity.NAV_KEY, 0))
        val user = server.accounts().userByTel("13700137001")
        // Binding stored the unionid on the account and took the WeChat name as its name.
        assertEquals("u-bind", user.get("unionid").asString)
        assertEquals("微信小王", user.get("name").asString)

        // the next WeChat sign-in goes straight in, to complete the profile (no avatar yet)
        SPStaticUtils.clear(true)
        // Only local preferences are cleared, while the server account and the share user stay.
        // This second login therefore lands on the same account bound above.
        val again = loginScreen()
        Screen.click(again, "微信登录")
        Screen.run(1000)
        // The profile form is recognised by its 完成 text.
        assertTrue(Screen.texts(again).toString(), Screen.texts(again).contains("完成"))
        assertEquals(user.get("id").asString, Provider.userId)
    }

    private fun mobileData() {
        val tm = RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Both one-click tests turn mobile data on before the login screen opens.
        shadowOf(tm).setDataEnabled(true)
    }

    /** Taps the one-click login and hands PhoneAuthActivity's answer back to the login screen. */
    private fun oneClick(splash: Activity) {
        Screen.click(splash, "手机号登录")
        val auth = Screen.follow(splash)
        assertTrue(auth is PhoneAuthActivity)
        Screen.run(700)
        // Within 700 ms, PhoneAuthActivity finishes on its own, with or without a device number.
        assertTrue(auth.isFinishing)
        // The recorded start request supplies the intent the result is matched against; if none
        // was recorded, the auth activity's own intent is used.
        val started = shadowOf(splash).peekNextStartedActivityForResult()
        // Passing the auth result back by hand is what moves the login screen on, whether to the
        // profile form or to the SMS page.
        shadowOf(splash).receiveResult(started?.intent ?: auth.intent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        Screen.run(1000)
    }

    @Test
    fun oneClickLoginSignsInWithTheDeviceNumberAndAsksForTheProfile() {
        mobileData()
        // The one-click login must then sign in the account the server holds for this number.
        System.setProperty("gatewayauth.phone", "13700137002")
        val splash = loginScreen()
        oneClick(splash)
        assertTrue(Screen.texts(splash).toString(), Screen.texts(splash).contains("完成"))
        assertEquals(server.accounts().userByTel("13700137002").get("id").asString, Provider.userId)
    }

    @Test
    fun oneClickLoginWithoutCarrierFallsBackToSms() {
        mobileData()
        val splash = loginScreen()
        oneClick(splash)
        assertTrue(Screen.texts(splash).toString(), Screen.texts(splash).any { it.startsWith("手机号登录\n") })
    }

    @Test
    fun completingTheProfileSavesAvatarNameGenderAndBirthday() {
        // the device's gallery (its newest photo is a real 400x300 JPEG)
        Robolectric.buildContentProvider(SxPhotosActivityTest.FakeMediaStore::class.java).create("media")
        // A real 400x300 JPEG on disk, so the crop page has actual pixels to decode.
        val jpeg = File.createTempFile("beach", ".jpg").apply { ImageIO.write(BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", this) }
        // The URI ends in 11, the id of beach.jpg in FakeMediaStore, so opening that photo streams
        // this file.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(
            Uri.parse("content://media/external/images/media/11")) { jpeg.inputStream() }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = Merchant.home()
        Screen.click(main, "我的")
        Screen.run(500)
        // Closes the dialog the 我的 tab may show before the profile entry is tapped.
        Screen.dismissDialog()
        Screen.click(main, "个人资料")
        val info = Screen.follow(main)
        Screen.run(500)

        info.findViewById<View>(R.id.fic_avatar).performClick()

        // the album (clip mode): tick the photo, next opens the crop page
        val pick = shadowOf(info).nextStartedActivityForResult
        // The controller is kept so that the album can be paused, stopped and destroyed after its
        // result is handed on.
        val albumScreen = Robolectric.buildActivity(SxPhotosActivity::class.java, pick.intent).setup()
        val album = albumScreen.get()
        lateinit var grid: RecyclerView
        // until reports whether the grid appeared; the also block stores it in the lateinit grid
        // along the way.
        assertTrue(Screen.until { Screen.all<RecyclerView>(album.window.decorView).firstOrNull { it.adapter is PhotosAdapter && it.adapter!!.itemCount > 0 }?.also { grid = it } != null })
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1920)
        // Uses ids from the album module's R, because these views live there.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.valbetor.shanxian.album.R.id.v_selector).performClick()
        Screen.run(100)
        album.findViewById<View>(com.valbetor.shanxian.album.R.id.asp_next).performClick()
        // In clip mode, next starts SxClipAvatarActivity for a result instead of returning the
        // photo straight away.
        val crop = shadowOf(album).nextStartedActivityForResult
        assertEquals(SxClipAvatarActivity::class.java.name, crop.intent.component!!.className)
        val clip = Robolectric.buildActivity(SxClipAvatarActivity::class.java, crop.intent).setup().get()
        Screen.run(300)
        Screen.click(clip, "确定")

        // the cropped file goes back through the album to the profile's avatar
        shadowOf(album).receiveResult(crop.intent, shadowOf(clip).resultCode, shadowOf(clip).resultIntent)
        // Receiving the crop result finishes the album, and the album's own result then carries
        // the cropped file.
        assertTrue(album.isFinishing)
        // The album's result is matched to the profile page's original pick request.
        shadowOf(info).receiveResult(pick.intent, shadowOf(album).resultCode, shadowOf(album).resultIntent)
        albumScreen.pause().stop().destroy() // the finished album goes, and its picks with it

        info.findViewById<EditText>(R.id.fic_nick_input).setText("店长老王")
        Screen.click(info, "男")
        info.findViewById<View>(R.id.fic_birthday_select).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            // Months are zero-based in updateDate, so 4 means May and the server receives
            // 1990-05-20.
            updateDate(1990, 4, 20)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        Screen.run(300)
        Screen.click(info, "完成")
        Screen.run(1500)

        val user = server.accounts().userForToken(Config.getToken())
        assertEquals("店长老王", user.get("name").asString)
        // Picking 男 is saved as gender 1.
        assertEquals(1, user.get("gender").asInt)
        assertEquals("1990-05-20", user.get("birthday").asString)
        // The uploaded avatar is the cropped file, whose URL contains /cropped_.
        assertTrue(user.getAsJsonObject("avatarVo").get("photoUrl").asString.contains("/cropped_"))
        assertTrue(info.isFinishing)
    }

    @Test
    fun aRefusedSessionLeadsThroughThePromptBackToLogin() {
        val main = Merchant.home()
        // Sets a token the server does not know after home has opened, so the next call made from
        // 我的 is refused.
        Config.saveToken("revoked", "revoked")
        Screen.click(main, "我的")
        Screen.run(800)
        val prompt = Screen.follow(main)
        assertTrue(prompt is SxPromptActivity)
        // Confirming the prompt leads to the login graph and leaves the saved token empty.
        prompt.findViewById<TextView>(com.valbetor.core.R.id.aps_confirm).performClick()
        val login = Screen.follow(prompt)
        assertEquals(R.navigation.nav_login, login.intent.getIntExtra(NavActivity.NAV_KEY, 0))
        assertEquals("", Config.getToken())
    }

    @Test
    fun logoutFromSettingsClearsTheSessionAndImAndRestarts() {
        val main = Merchant.home()
        // Logs into IM with the account's bMsgId, so that the logout can be seen to end the IM
        // session.
        IMHelper.login(server.accounts().userForToken(Config.getToken()).get("bMsgId").asString, "pwd")
        Screen.run(300)
        assertTrue(IMHelper.isLoggedIn())
        Screen.click(main, "我的")
        Screen.run(500)
        Screen.dismissDialog()
        main.findViewById<View>(R.id.fp_setting).performClick()
        val settings = Screen.follow(main)
        settings.findViewById<View>(R.id.fs_logout).performClick()
        Screen.run(800)

        assertFalse(IMHelper.isLoggedIn())
        assertEquals("", Config.getToken())
        assertEquals("", Provider.shopId)
        // The restart is started from the application, so it is read from there.
        val restarted = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restarted.component!!.className)
    }
}
