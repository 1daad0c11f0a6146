/*
 * Covers the merchant's store screens: reaching the store list from the splash, deleting an
 * unsubmitted store, adding and editing a store through the map and photo pickers, store settings,
 * the bottom tabs and the onboarding web pages. Tests reach the UI the way a user does (splash,
 * consent, list) or through Merchant.home. They check each result both on screen and in
 * server.store(). Rows that have no screen here are written straight into the backend store. The
 * add and edit flows share fillAndSubmit, which also hands the map and picker results back by
 * hand.
 */
package com.valbetor.shanxian.b

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.blankj.utilcode.util.SPStaticUtils
import com.google.gson.JsonObject
import com.valbetor.core.provider.Provider
import com.valbetor.core.view.NavActivity
import com.valbetor.network.Config
import com.valbetor.network.MerchantNet
import com.valbetor.shanxian.album.models.album.entity.Photo
import com.valbetor.shanxian.album.ui.SxPhotosActivity
import com.valbetor.shanxian.b.view.main.MainActivity
import com.valbetor.shanxian.b.view.splash.SplashActivity
import com.valbetor.shanxian.im.IMHelper
import com.valbetor.shanxian.map.view.MapPoiActivity
import com.valbetor.shanxian.model.AddShopInfoParams
import com.valbetor.testing.Merchant
import com.valbetor.testing.Screen
import com.valbetor.testing.TestBackend
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StoreTest {
    private val server = TestBackend.server

    @Before
    fun freshInstall() {
        SPStaticUtils.clear(true)
        Provider.cacheData.clear(true)
        // This is granted before any activity is built, because the store form opens
        // MapPoiActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /** A merchant with two stores starts the app: it opens the store list. */
    private fun storeList(): Activity {
        Merchant.signUp("一号店")
        // The second store goes through the app's own network call, so its row has the fields the
        // backend fills in for a real store.
        runBlocking { MerchantNet.addShopInfo(AddShopInfoParams(merchantName = "二号店")) }
        return startToStoreList()
    }

    private fun startToStoreList(): Activity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        Screen.run(3500)
        Screen.click(splash, "同意")
        Screen.run(1500)
        // Screen.follow builds the activity that the splash started. The assert fails here if
        // startup lands on any graph other than nav_store.
        val list = Screen.follow(splash)
        assertEquals(R.navigation.nav_store, list.intent.getIntExtra(NavActivity.NAV_KEY, 0))
        return list
    }

    @Test
    fun choosingAStoreLogsIntoImAndOpensItsHomeScreen() {
        val list = storeList()
        assertTrue(Screen.texts(list).toString(), Screen.find(list, "一号店") != null)
        Screen.click(list, "二号店")
        Screen.run(800)
        val main = Screen.follow(list)
        assertTrue(main is MainActivity)
        // The store is looked up by name in the backend, and its id must now be Provider.shopId.
        // Tapping a row therefore switches the app's current store.
        assertEquals(server.store().first("shops") { it.get("name").asString == "二号店" }.get("id").asString, Provider.shopId)
        assertTrue(IMHelper.isLoggedIn())
        Screen.click(main, "我的")
        Screen.run(500)
        // Opening this tab shows a prompt dialog, the one checked in the fewer-than-three-scripts
        // test. It is dismissed so the page's own texts are read.
        Screen.dismissDialog()
        assertTrue(Screen.texts(main).toString(), Screen.texts(main).contains("二号店"))
    }

    @Test
    fun anUnsubmittedStoreCanBeDeleted() {
        val tel = Merchant.signUp("一号店")
        val owner = server.accounts().userByTel(tel).get("id").asLong
        // The draft row is written straight into the store with status 0 and hasSubmit 0. After
        // insert assigns an id, shopId is copied from it and the row is put back, so both fields
        // hold the same value.
        server.store().insert("shops", JsonObject().apply {
            addProperty("ownerId", owner); addProperty("name", "草稿店"); addProperty("status", 0); addProperty("hasSubmit", 0)
        }).also { it.addProperty("shopId", it.get("id").asLong); server.store().put("shops", it) }
        val list = startToStoreList()
        // The name text sits two levels below its row, so parent.parent is the row holding
        // is_delete. If the row layout changes depth, this lookup breaks.
        val row = Screen.find(list, "草稿店")!!.parent.parent as View
        row.findViewById<View>(R.id.is_delete).performClick()
        Screen.click(list, "确定")
        Screen.run(800)
        assertFalse(Screen.texts(list).contains("草稿店"))
        // This is checked on the server: only the first store remains for this owner, so the
        // delete reached the backend and did not just remove the row from the screen.
        assertEquals(listOf("一号店"), server.store().find("shops") { it.get("ownerId").asLong == owner }.map { it.get("name").asString })
    }

    private fun pickedPhoto(host: Activity, name: String): Intent {
        // A 1024-byte file gives the Photo a real path, Uri and length.
        val file = File(host.cacheDir, name).apply { writeBytes(ByteArray(1024) { 7 }) }
        val photo = Photo(name, Uri.fromFile(file), file.path, 0, 100, 100, 0, file.length(), 0, "image/jpeg")
        // This is the picker's result: a one-item list under SxPhotosActivity.KEY_RESULT.
        return Intent().putParcelableArrayListExtra(SxPhotosActivity.KEY_RESULT, arrayListOf(photo))
    }

    /** Fills the store form's short name, door, map address and both photos, then submits it. */
    private fun fillAndSubmit(host: Activity, shortName: String) {
        host.findViewById<EditText>(R.id.fsa_name_simple).setText(shortName)
        host.findViewById<EditText>(R.id.fsa_door).setText("2楼201")
        // Tapping the address starts MapPoiActivity, and follow builds it so the search can run
        // inside it.
        host.findViewById<View>(R.id.fsa_address).performClick()
        val map = Screen.follow(host)
        assertTrue(map is MapPoiActivity)
        map.findViewById<EditText>(com.valbetor.shanxian.map.R.id.amp_search_input).apply {
            setText("三里屯")
            // The search is fired through the editor action, as a keyboard's search key would do.
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        val places = map.findViewById<RecyclerView>(com.valbetor.shanxian.map.R.id.amp_rv)
        // Waits until the first result is both in the adapter and bound to a view holder, because
        // the click needs its item view.
        assertTrue(Screen.until { (places.adapter?.itemCount ?: 0) > 0 && places.findViewHolderForAdapterPosition(0) != null })
        places.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Screen.run(300)
        // The map's result is not delivered back on its own. receiveResult replays the map's
        // intent, result code and data into the form.
        shadowOf(host).receiveResult(map.intent, shadowOf(map).resultCode, shadowOf(map).resultIntent)
        for ((button, name) in listOf(R.id.fsa_box_pic to "front.jpg", R.id.fsa_inner_pic to "inside.jpg")) {
            host.findViewById<View>(button).performClick()
            val picker = shadowOf(host).nextStartedActivityForResult
            // Each photo button starts a picker for a result, and its own request code is passed
            // back. front.jpg goes to fsa_box_pic and inside.jpg goes to fsa_inner_pic.
            shadowOf(host).callOnActivityResult(picker.requestCode, Activity.RESULT_OK, pickedPhoto(host, name))
        }
        host.findViewById<View>(R.id.fsa_submit).performClick()
    }

    @Test
    fun addingAStoreWithMapAddressAndPhotosListsIt() {
        val list = storeList()
        Screen.click(list, "新增门店")
        Screen.run(500)
        list.findViewById<EditText>(R.id.fsa_name).setText("三号店")
        fillAndSubmit(list, "三号")

        // The latest toast is the failure message, so a rejected submit reports its reason. until
        // keeps polling instead of waiting a fixed time.
        assertTrue(ShadowToast.getTextOfLatestToast(), Screen.until { server.store().first("shops") { it.get("name").asString == "三号店" } != null })
        // The new store must be listed and 新增门店 must be visible again, so the form has given way
        // to the list.
        assertTrue(Screen.texts(list).toString(), Screen.until { Screen.find(list, "三号店") is TextView && Screen.find(list, "新增门店") != null })
        val shop = server.store().first("shops") { it.get("name").asString == "三号店" }
        assertEquals("三号", shop.get("shortName").asString)
        assertTrue(shop.get("addr").asString.isNotEmpty())
        // The URL ends with front.jpg, the file given to fsa_box_pic, so that picture becomes the
        // store's photoVo.
        assertTrue(shop.getAsJsonObject("photoVo").get("photoUrl").asString.endsWith("/front.jpg"))
    }

    @Test
    fun storeInfoEditsTheCurrentStore() {
        val main = Merchant.home("旧名店")
        val edit = Merchant.openMenu(main, "门店信息")
        // Waits for the current store's name to load, so the edit starts from the loaded form and
        // not from an empty one.
        assertTrue(Screen.until { edit.findViewById<EditText>(R.id.fsa_name).text.toString() == "旧名店" })
        edit.findViewById<EditText>(R.id.fsa_name).setText("新名店")
        fillAndSubmit(edit, "新名")

        // Editing ends by finishing the form, while adding returns to the list.
        assertTrue(ShadowToast.getTextOfLatestToast(), Screen.until { edit.isFinishing })
        // The row is read by Provider.shopId, so the edit must change the current store's row and
        // not create a new one.
        val shop = server.store().get("shops", Provider.shopId)
        assertEquals("新名店", shop.get("name").asString)
        assertEquals("新名", shop.get("shortName").asString)
        assertTrue(shop.getAsJsonObject("photoVo").get("photoUrl").asString.endsWith("/front.jpg"))
    }

    @Test
    fun storeSettingsAreSavedAndShownWhenReopened() {
        val main = Merchant.home("设置店")
        val settings = Merchant.openMenu(main, "门店设置")
        settings.findViewById<EditText>(R.id.fss_store_name).setText("设置店·旗舰")
        settings.findViewById<EditText>(R.id.fss_default_price).setText("88")
        settings.findViewById<View>(R.id.fss_business_time).performClick()
        Screen.run(500)
        // The business-time tap opens a picker, and 确定 accepts its preselected choice.
        Screen.click(settings, "确定")
        settings.findViewById<View>(R.id.fss_order).performClick()
        (Screen.find(settings, "沉浸剧本杀")!! as CheckBox).isChecked = true
        // at most three tags: a third one locks the rest, unchecking one frees them again
        val tags = Screen.all<CheckBox>(settings.findViewById(R.id.fss_store_tag))
        tags[0].performClick()
        tags[3].performClick()
        assertFalse(tags[4].isEnabled)
        tags[1].performClick()
        assertTrue(tags[4].isEnabled)
        settings.findViewById<View>(R.id.fss_select_pic).performClick()
        // The picker's own started intent is passed to receiveResult along with the photo.
        shadowOf(settings).receiveResult(shadowOf(settings).nextStartedActivityForResult.intent, Activity.RESULT_OK, pickedPhoto(settings, "hall.jpg"))
        Screen.click(settings, "保存")
        Screen.run(1500)
        // The second openMenu below builds a new page, so the values it shows must come back from
        // storage and not from these views.
        assertTrue(settings.isFinishing)

        val again = Merchant.openMenu(main, "门店设置")
        assertEquals("设置店·旗舰", again.findViewById<EditText>(R.id.fss_store_name).text.toString())
        assertEquals("88", again.findViewById<EditText>(R.id.fss_default_price).text.toString())
        assertTrue(again.findViewById<CompoundButton>(R.id.fss_order).isChecked)
        assertTrue((Screen.find(again, "沉浸剧本杀") as CheckBox).isChecked)
        // The row is found by its new name, which proves the rename was saved. Its one photo is
        // hall.jpg.
        assertEquals(1, server.store().first("shops") { it.get("name").asString == "设置店·旗舰" }.getAsJsonArray("photos").size())
    }

    @Test
    fun bottomTabsSwitchPages() {
        val main = Merchant.home()
        Screen.click(main, "我的")
        Screen.run(500)
        Screen.dismissDialog()
        assertTrue(Screen.texts(main).contains("个人资料"))
        Screen.click(main, "首页")
        // No run follows this tab click, so switching back must hide the profile page at once.
        assertFalse(Screen.texts(main).contains("个人资料"))
    }

    @Test
    fun fewerThanThreeScriptsPromptsToAddScriptsAndOnboardingPagesCarryTheSession() {
        val main = Merchant.home()
        Screen.click(main, "我的")
        // until polls because the prompt only appears once the tab has loaded.
        assertTrue(Screen.until { Screen.texts(main).any { it.startsWith("添加3个剧本") } })
        Screen.dismissDialog()
        val guide = Merchant.openMenu(main, "开店指南")
        // The expected URL is built from the API_HOST system property, so that property must be
        // set for this test.
        assertEquals(System.getProperty("API_HOST") + "/m/guide_b.html", guide.intent.getStringExtra("url"))

        val incoming = Merchant.openMenu(main, "门店入驻")
        val web = Screen.all<WebView>(incoming.window.decorView).single()
        // The session travels in the query string as the current token, the current shop id and
        // source=1. single() also requires exactly one WebView on the page.
        assertEquals(System.getProperty("API_HOST") + "/#/wx_import?token=" + Config.getToken() + "&shopId=" + Provider.shopId + "&source=1",
            shadowOf(web).lastLoadedUrl)
    }
}
