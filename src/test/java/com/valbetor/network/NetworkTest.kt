/*
 * Exercises the app's network layer against the in-process TestBackend. An SMS login stores a
 * token, and a signed call then reaches a handler that is swapped in for the test only. A token
 * refresh is also checked. A wrong SMS code must be refused. A call made through request with an
 * empty token must return null and open SxPromptActivity with the login-expired title.
 */
package com.valbetor.network

import android.app.Activity
import backend.Call
import com.google.gson.JsonObject
import com.valbetor.core.network.request
import com.valbetor.core.provider.Provider
import com.valbetor.core.view.SxPromptActivity
import com.valbetor.testing.TestBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    private val server = TestBackend.server
    private val tel = "13800138000"

    @Test
    fun signedRequestCarriesTokenAndShopAndComesBackDecoded() = runBlocking {
        assertEquals(200, OauthNet.sendSMS(tel).code)
        // The code is read back from the fake server, which keeps the last code it sent to each
        // number.
        val login = OauthNet.authorizationPhone(tel, server.lastCode(tel), "", "", "b")
        assertEquals(200, login.code)
        val oauth = login.data!!.oauth!!
        // The token has to be saved before the home call so that the Authorization header can be
        // compared with it.
        Config.saveToken(oauth.token, oauth.refresToken)
        Provider.shopId = "7"

        var seen: Call? = null
        // The real handler is kept so that the finally block can restore it, even if queryHomeInfo
        // throws.
        val real = server.handler("/store_api/store/home/v1_0/queryHomeInfo")
        server.handle("/store_api/store/home/v1_0/queryHomeInfo") { c ->
            seen = c
            JsonObject().apply { addProperty("shopName", "闪现剧本杀") }
        }
        val home = try {
            MerchantNet.queryHomeInfo()
        } finally {
            server.handle("/store_api/store/home/v1_0/queryHomeInfo", real) // later tests get the real home info
        }
        assertEquals(200, home.code)
        assertEquals("闪现剧本杀", home.data!!.shopName)
        assertEquals(oauth.token, seen!!.header("Authorization"))
        assertEquals("7", seen!!.header("shopId"))
        // SIGN must be exactly 32 uppercase hexadecimal characters.
        assertTrue(seen!!.header("SIGN").matches(Regex("[0-9A-F]{32}")))

        val refreshed = OauthNet.refreshToken(Config.refreshToken)
        assertEquals(200, refreshed.code)
        assertNotEquals(oauth.token, refreshed.data!!.token)
    }

    @Test
    fun wrongSmsCodeIsRefused() = runBlocking {
        OauthNet.sendSMS(tel)
        // Picks a code that surely differs from the one issued: if the server sent 000000, 111111
        // is used, otherwise 000000.
        val wrong = if (server.lastCode(tel) == "000000") "111111" else "000000"
        val login = OauthNet.authorizationPhone(tel, wrong, "", "", "b")
        assertNotEquals(200, login.code)
        assertNull(login.data)
    }

    @Test
    fun loginAgainAnswerOpensAccountPrompt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // With an empty token, request yields null for the home call and starts the prompt
        // instead.
        Config.saveToken("", "")
        val home = runBlocking { request { MerchantNet.queryHomeInfo() } }
        assertNull(home)
        // The prompt may be started from the activity or from the application context, so both are
        // checked.
        val started = shadowOf(activity).nextStartedActivity
            ?: shadowOf(activity.application).nextStartedActivity
        assertEquals(SxPromptActivity::class.java.name, started.component!!.className)
        assertEquals("登录已失效,请重新登录", started.getStringExtra("title"))
    }
}
