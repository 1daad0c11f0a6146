/*
 * Drives the box management screens through Robolectric and checks each outcome both on screen and
 * in the test backend's "rooms" collection. Each test opens a new merchant's home and enters the
 * box menu. From there it adds, edits, deletes or validates a box through taps. The cover step
 * answers the album's activity request with a picked photo. One test first puts a script into the
 * store's library so the form can bind it. Preferences and the provider cache are cleared before
 * each test so nothing from an earlier test carries over.
 */
package com.valbetor.shanxian.b

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.SPStaticUtils
import com.google.gson.JsonObject
import com.valbetor.core.provider.Provider
import com.valbetor.core.view.NavActivity
import com.valbetor.network.MerchantNet
import com.valbetor.shanxian.album.models.album.entity.Photo
import com.valbetor.shanxian.album.ui.SxPhotosActivity
import com.valbetor.shanxian.model.ScriptParams
import com.valbetor.testing.Merchant
import com.valbetor.testing.Screen
import com.valbetor.testing.TestBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BoxTest {
    @Before
    fun freshInstall() {
        SPStaticUtils.clear(true)
        Provider.cacheData.clear(true)
    }

    /**
     * Looks a box up by its exact name in the backend store; the tests expect null once the box is
     * deleted or when saving was refused.
     */
    private fun room(name: String): JsonObject? = TestBackend.server.store().first("rooms") { it.get("roomName").asString == name }

    /** Taps the cover and answers the album (SxPhotosActivity) with one picked photo, as the album does. */
    private fun pickCover(nav: Activity, name: String) {
        nav.findViewById<View>(R.id.fba_box_cover).performClick()
        val request = shadowOf(nav).nextStartedActivity
        // Fails unless the cover tap asks for the album activity, so the result sent below answers
        // that very request.
        assertEquals(SxPhotosActivity::class.java.name, request.component!!.className)
        // The file lives in the activity's cache directory and holds 2048 bytes, so the Photo
        // carries a real path and a non-zero length.
        val file = File(nav.cacheDir, name).apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        val photo = Photo(name, Uri.fromFile(file), file.path, 0L, 800, 600, 0, file.length(), 0L, "image/jpeg")
        // Returns the chosen photo under the album's result key with RESULT_OK, a list of one.
        shadowOf(nav).receiveResult(request, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra(SxPhotosActivity.KEY_RESULT, arrayListOf(photo)))
        Screen.run(300)
    }

    @Test
    fun boxIsAddedWithItsCoverAndListed() {
        val main = Merchant.home("包厢剧本杀")
        val nav = Merchant.openMenu(main, "包厢管理")
        assertEquals(R.navigation.nav_box_manage, nav.intent.getIntExtra(NavActivity.NAV_KEY, 0))

        nav.findViewById<View>(R.id.fbm_fab).performClick()
        Screen.run(500)
        nav.findViewById<EditText>(R.id.fba_box_name).setText("星空包厢")
        nav.findViewById<EditText>(R.id.fba_box_num).setText("8")
        // Turns the box on; the list then shows it as open and the saved record carries openStatus
        // "1".
        nav.findViewById<View>(R.id.fba_open).performClick()
        pickCover(nav, "cover.jpg")
        Screen.click(nav, "保存")
        Screen.run(1500)

        val shown = Screen.texts(nav)
        assertTrue(shown.toString(), shown.contains("星空包厢") && shown.contains("已开放"))
        val saved = room("星空包厢")!!
        assertEquals("8", saved.get("roomNumber").asString)
        assertEquals("1", saved.get("openStatus").asString)
        // The saved address ends with the picked file's name; the assertion message prints the
        // address.
        assertTrue(saved.get("photo").asString, saved.get("photo").asString.endsWith("/cover.jpg"))
    }

    @Test
    fun boxIsEditedThenDeleted() {
        val main = Merchant.home("包厢剧本杀")
        // Added through the app's network call with status 0 and a cover already on the test
        // server. The list therefore shows the box as closed, and the edit below saves without a
        // new cover.
        runBlocking { MerchantNet.addRoom("旧包厢", "6", 0, TestBackend.server.baseUrl() + "/files/photo/1/old.jpg", "") }
        val nav = Merchant.openMenu(main, "包厢管理")
        assertTrue(Screen.texts(nav).contains("已关闭"))

        Screen.click(nav, "编辑")
        Screen.run(1000)
        val name = nav.findViewById<EditText>(R.id.fba_box_name)
        assertEquals("旧包厢", name.text.toString())
        name.setText("新包厢")
        // The same toggle flips the closed box to open, checked below as openStatus "1".
        nav.findViewById<View>(R.id.fba_open).performClick()
        Screen.click(nav, "保存")
        // Waits until both texts are shown and keeps the outcome; if it failed, the assertion
        // prints the screen's texts.
        val edited = Screen.until { Screen.texts(nav).containsAll(listOf("新包厢", "已开放")) }
        assertTrue(Screen.texts(nav).toString(), edited)
        assertEquals("1", room("新包厢")!!.get("openStatus").asString)

        // deleting the store's one box empties the list
        Screen.click(nav, "删除")
        // Deleting asks first; the confirm button of the latest dialog carries it out.
        ShadowDialog.getLatestDialog().findViewById<TextView>(com.valbetor.core.R.id.ld_confirm).performClick()
        Screen.run(1000)
        assertNull(room("新包厢"))
        assertFalse(Screen.texts(nav).toString(), Screen.texts(nav).contains("新包厢"))
    }

    @Test
    fun boxNeedsANameANumberAndACover() {
        val main = Merchant.home("包厢剧本杀")
        val nav = Merchant.openMenu(main, "包厢管理")
        nav.findViewById<View>(R.id.fbm_fab).performClick()
        Screen.run(500)
        Screen.click(nav, "保存")
        // With nothing filled in, the toast asks for the name rather than the number or the cover.
        assertEquals("请输入包厢名称", ShadowToast.getTextOfLatestToast())
        nav.findViewById<EditText>(R.id.fba_box_name).setText("无封面包厢")
        nav.findViewById<EditText>(R.id.fba_box_num).setText("6")
        Screen.run(600)
        Screen.click(nav, "保存")
        // With name and number given, the missing cover is refused and no record is stored.
        assertEquals("请上传包厢封面", ShadowToast.getTextOfLatestToast())
        assertNull(room("无封面包厢"))
    }

    @Test
    fun boundScriptIsPickedFromTheStoreLibrary() {
        val main = Merchant.home("包厢剧本杀")
        // The shop of the merchant just signed in is taken as the last "shops" record.
        val shopId = TestBackend.server.store().list("shops").last().get("id").asLong
        // a script of the store's library (collection "shopScripts" of ScriptApi)
        TestBackend.server.store().insert("shopScripts", JsonObject().apply {
            addProperty("shopId", shopId); addProperty("playId", "9001"); addProperty("name", "雾都疑案")
            addProperty("playNum", "1"); addProperty("times", "4"); addProperty("defaultPrice", 88.0)
            addProperty("roleTotal", 6); addProperty("roleMaleNum", "3"); addProperty("roleFemaleNum", "3")
            addProperty("dressUp", 0); addProperty("reverse", 0); add("dmIds", com.google.gson.JsonArray())
        })
        // Reads the library through the app's own call and requires code 200 before the screens
        // are opened.
        val library = runBlocking { MerchantNet.queryShopPlayListByPage(ScriptParams()) }
        assertEquals(library.msg, 200, library.code)
        val nav = Merchant.openMenu(main, "包厢管理")
        nav.findViewById<View>(R.id.fbm_fab).performClick()
        Screen.run(500)
        nav.findViewById<View>(R.id.fba_box_script).performClick()
        Screen.run(1500)
        // Picking the script in the library writes its name into the form's script field.
        Screen.click(nav, "选择剧本")
        Screen.run(800)
        assertEquals("雾都疑案", nav.findViewById<TextView>(R.id.fba_box_script).text.toString())

        nav.findViewById<EditText>(R.id.fba_box_name).setText("雾都包厢")
        nav.findViewById<EditText>(R.id.fba_box_num).setText("6")
        pickCover(nav, "fog.jpg")
        Screen.click(nav, "保存")
        Screen.run(1500)
        assertEquals("雾都疑案", room("雾都包厢")!!.get("playName").asString)
        // The box row shows its number and bound script name in one text, joined by a line break.
        assertTrue(Screen.texts(nav).contains("6\n雾都疑案"))

        // editing it without picking the script again keeps the script
        Screen.click(nav, "编辑")
        Screen.run(1000)
        nav.findViewById<EditText>(R.id.fba_box_name).setText("雾都大包厢")
        Screen.click(nav, "保存")
        Screen.run(1500)
        assertEquals("雾都疑案", room("雾都大包厢")!!.get("playName").asString)
    }
}
