/*
 * Checks the first launch from the splash screen: the consent dialog and the login screen behind
 * it, closing the app on refusal, and skipping login when a token is saved. Each test builds a new
 * SplashActivity after @Before has wiped the stored preferences and Provider's cache, so one
 * test's login cannot carry into the next.
 */
package com.valbetor.shanxian.b

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.SPStaticUtils
import com.valbetor.core.R
import com.valbetor.core.provider.Provider
import com.valbetor.core.view.NavActivity
import com.valbetor.network.Config
import com.valbetor.network.OauthNet
import com.valbetor.shanxian.b.view.splash.SplashActivity
import com.valbetor.testing.Screen
import com.valbetor.testing.TestBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val server = TestBackend.server

    @Before
    fun freshInstall() {
        // utilcodex keeps its SharedPreferences objects in statics, which outlive one test's app
        SPStaticUtils.clear(true)
        Provider.cacheData.clear(true)
    }

    @Test
    fun consentThenLoginScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        Screen.run(3500)
        val consent = Screen.texts(splash)
        assertTrue(consent.toString(), consent.contains("用户协议及隐私政策") && consent.contains("同意"))

        // ld_confirm is the dialog's accept button. The login texts are then read from the same
        // splash activity, so login is expected inside it and not in a newly started activity.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.ld_confirm).performClick()
        Screen.run(2000)
        val login = Screen.texts(splash)
        assertTrue(login.toString(), login.containsAll(listOf("微信登录", "手机号登录", "我已阅读并同意《用户协议》和《隐私政策》")))
    }

    @Test
    fun refusingClosesTheApp() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        Screen.run(3500)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.ld_cancel).performClick()
        // There is no Screen.run here, so refusing must finish the activity within the click
        // itself.
        assertTrue(splash.isFinishing)
    }

    @Test
    fun savedTokenSkipsLoginToTheStoreList() {
        // A real token is obtained through the app's own calls. An SMS is requested, the server's
        // last code for that number is read back, and the phone login returns the oauth token and
        // refresh token.
        val oauth = runBlocking {
            OauthNet.sendSMS("13900139000")
            OauthNet.authorizationPhone("13900139000", server.lastCode("13900139000"), "", "", "b").data!!.oauth!!
        }
        Config.saveToken(oauth.token, oauth.refresToken)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        Screen.run(3500)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.ld_confirm).performClick()
        Screen.run(1500)
        val next = shadowOf(splash).nextStartedActivity
        // With a saved token, accepting consent starts NavActivity on the nav_store graph instead
        // of showing login.
        assertEquals(NavActivity::class.java.name, next.component!!.className)
        assertEquals(com.valbetor.shanxian.b.R.navigation.nav_store, next.getIntExtra(NavActivity.NAV_KEY, 0))
    }
}
