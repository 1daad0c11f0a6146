package com.valbetor.testing

import android.app.Activity
import android.widget.TextView
import com.valbetor.core.R
import com.valbetor.core.provider.Provider
import com.valbetor.network.Config
import com.valbetor.network.MerchantNet
import com.valbetor.network.OauthNet
import com.valbetor.shanxian.b.view.main.MainActivity
import com.valbetor.shanxian.b.view.splash.SplashActivity
import com.valbetor.shanxian.model.AddShopInfoParams
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.atomic.AtomicInteger

/** A merchant who has signed in before: a user with one open store, and the app started from its launcher. */
object Merchant {
    /**
     * Seeded from the low 12 bits of nanoTime (0 to 4095), so runs start at different numbers.
     * Each signUp takes the next one, e.g. 4096 gives "13800004096".
     */
    private val phones = AtomicInteger((System.nanoTime() and 0xFFF).toInt())

    /** A new user, signed in by SMS through the app's own calls (token saved as the app saves it), with one store. */
    fun signUp(shopName: String = "闪现剧本杀"): String {
        val server = TestBackend.server
        val tel = "1380000%04d".format(phones.incrementAndGet())
        runBlocking {
            OauthNet.sendSMS(tel)
            // lastCode reads the code stored for the SMS just requested, so sendSMS must come
            // first.
            val user = OauthNet.authorizationPhone(tel, server.lastCode(tel), "", "", "b").data!!
            // Saved as the app saves it, so the app's later calls carry this user's token.
            Config.saveToken(user.oauth!!.token, user.oauth!!.refresToken)
            Provider.userId = user.id.toString()
            MerchantNet.addShopInfo(AddShopInfoParams(merchantName = shopName, addr = "人民路1号", city = "杭州市", area = "西湖区"))
        }
        return tel
    }

    /** Starts the app at SplashActivity as the user would (consent accepted) and returns the home screen it opens. */
    fun start(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Screen.run also sleeps, so the splash sees 3.5 s of wall-clock time pass.
        Screen.run(3500)
        // Presses ld_confirm on a dialog that is showing; with none showing, nothing happens.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.ld_confirm)?.performClick()
        Screen.run(1500)
        val main = Screen.follow(splash)
        // The message names the activity that actually opened.
        assertTrue("the app opened ${main.javaClass.name}", main is MainActivity)
        Screen.run(500)
        return main as MainActivity
    }

    /** A signed-up merchant's home screen. */
    fun home(shopName: String = "闪现剧本杀"): MainActivity {
        signUp(shopName)
        return start()
    }

    /** Opens the Personal tab of the home screen and the menu entry with this name; returns the screen it opens. */
    fun openMenu(main: MainActivity, entry: String): Activity {
        Screen.click(main, "我的")
        Screen.run(800)
        // Screen.find searches only the top window, so any dialog opened with the tab would hide
        // the menu entries.
        Screen.dismissDialog()
        Screen.click(main, entry)
        Screen.run(300)
        return Screen.follow(main).also { Screen.run(800) }
    }
}
