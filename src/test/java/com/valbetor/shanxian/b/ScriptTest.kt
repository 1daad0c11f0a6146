/*
 * Drives the merchant app's script tab end to end through Robolectric against the test backend. It
 * covers searching and filtering the platform library, binding scripts to the store and refusing
 * duplicates, and setting a store script's host and prices. It also covers the detail page with
 * sharing, uploading a script with roles, and returning a chosen script in pick mode. Tests act
 * through taps, dialogs and fragment results, then compare the screen with backend collections
 * such as "shopScripts", "plays" and "shopScriptPrices". The helpers at the end find list rows by
 * their shown text, answer input dialogs and photo pickers, and set up state through the app's own
 * network calls.
 */
package com.valbetor.shanxian.b

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.valbetor.core.base.FragmentResultArgs
import com.valbetor.core.expand.AndroidPair
import com.valbetor.shanxian.model.ScriptBean
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SPStaticUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.umeng.socialize.ShareAction
import com.valbetor.core.provider.Provider
import com.valbetor.core.view.NavActivity
import com.valbetor.network.MerchantNet
import com.valbetor.shanxian.album.models.album.entity.Photo
import com.valbetor.shanxian.b.view.main.MainActivity
import com.valbetor.shanxian.model.BindShopPlayParams
import com.valbetor.shanxian.model.UploadScriptParams
import com.valbetor.testing.Merchant
import com.valbetor.testing.Screen
import com.valbetor.testing.TestBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ScriptTest {
    private val store get() = TestBackend.server.store()

    /**
     * Runs before each test. Besides clearing preferences and the provider cache, it switches the
     * backend's verbose mode on.
     */
    @Before
    fun freshInstall() {
        SPStaticUtils.clear(true)
        Provider.cacheData.clear(true)
        TestBackend.server.verbose(true)
    }

    @Test
    fun platformLibraryAddsAScriptToTheStore() {
        val main = scriptTab()
        // A new store starts with no bound scripts.
        assertEquals("0", main.findViewById<TextView>(R.id.fs_store_count).text.toString())
        search(main, "年轮")
        tapIn(main, "年轮", R.id.isl_check)
        // the settings dialog comes filled with the script's values
        val dialog = ShadowDialog.getLatestDialog()
        // The price and gender ratio are filled in from the platform script; the price is changed
        // to 150 before saving.
        assertEquals("128", dialog.findViewById<EditText>(R.id.dss_pp).text.toString())
        assertEquals("3男3女", dialog.findViewById<TextView>(R.id.dss_ratio).text.toString())
        dialog.findViewById<EditText>(R.id.dss_pp).setText("150")
        Screen.click(main, "保存")
        Screen.run(800)
        assertEquals("已添加", ShadowToast.getTextOfLatestToast())
        assertEquals("1", main.findViewById<TextView>(R.id.fs_store_count).text.toString())
        // The script searched as "年轮" is bound to this shop as playId 1, with the edited price on
        // a single record.
        val bound = store.find("shopScripts") { it.get("playId").asLong == 1L && it.get("shopId").asString == Provider.shopId }
        assertEquals(150.0, bound.single().get("defaultPrice").asDouble, 0.0)
        // The store tab now lists it with its settings button.
        Screen.click(main, "门店剧本")
        Screen.run(1000)
        assertNotNull(item(main, "年轮", R.id.ils_setting))
    }

    @Test
    fun platformLibraryFiltersByTagDifficultyAndPlayers() {
        val main = scriptTab()
        assertNotNull(Screen.texts(main).toString(), Screen.find(main, "年轮"))
        // Checking the tag narrows the list to one script; checking it again clears the tag
        // filter.
        Screen.click(main, "恐怖")
        Screen.run(800)
        assertEquals(listOf("第二十二条校规"), names(main))
        Screen.click(main, "恐怖") // unchecked: no tag filter
        Screen.run(800)
        Screen.click(main, "难度")
        Screen.pick(3) // 烧脑
        Screen.run(800)
        // The difficulty choice stays set, so the players choice below narrows these two names to
        // one.
        assertEquals(listOf("孤城", "风起长安"), names(main))
        Screen.click(main, "人数")
        Screen.pick(6) // 8人以上
        Screen.run(800)
        assertEquals(listOf("风起长安"), names(main))
    }

    @Test
    fun addingAScriptTwiceIsRefusedAndTheSettingsDialogChecksItsFields() {
        val main = scriptTab()
        // The script is bound through the app's call first, so adding it again from the library
        // must be refused.
        bind(4)
        search(main, "欢乐颂")
        tapIn(main, "欢乐颂", R.id.isl_check)
        val dialog = ShadowDialog.getLatestDialog()
        // The count field is checked before anything is sent: 6 is outside 1 to 5, and an empty
        // field asks for a value. A count of 1 passes to the backend, which refuses the duplicate.
        dialog.findViewById<EditText>(R.id.dss_hsc).setText("6")
        Screen.click(main, "保存")
        assertEquals("剧本数量范围1~5本", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<EditText>(R.id.dss_hsc).setText("")
        Screen.run(600)
        Screen.click(main, "保存")
        assertEquals("请输入剧本数量(1~5本)", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<EditText>(R.id.dss_hsc).setText("1")
        Screen.run(600)
        Screen.click(main, "保存")
        Screen.run(800)
        assertEquals("该剧本已在门店剧本库中", ShadowToast.getTextOfLatestToast())
        // Only the record made by bind(4) exists for this shop.
        assertEquals(1, store.find("shopScripts") { it.get("shopId").asString == Provider.shopId }.size)
    }

    @Test
    fun storeLibrarySetsDeletesAndOpensItsScripts() {
        val main = scriptTab()
        bind(1)
        bind(3)
        // A staff member of this shop is inserted straight into the backend; its generated id is
        // what the host choice must save.
        val dm = store.insert("staff", JsonParser.parseString("""{"shopId":${Provider.shopId},"name":"小林","realName":"未实名","tel":"13700000099",
            "status":0,"partTimeStatus":0,"customerService":0,"baseWage":"0","bonus":"0"}""").asJsonObject).get("id").asLong
        Screen.click(main, "门店剧本")
        Screen.run(1000)
        assertEquals("2", main.findViewById<TextView>(R.id.fs_store_count).text.toString())
        // choose the DM among the store's staff
        tapIn(main, "年轮", R.id.ils_select_dm)
        // The first option of the host list is picked, which the next assertion requires to be the
        // staff member inserted above.
        Screen.pick(0)
        Screen.run(800)
        assertEquals(listOf(dm), shopScript(1).getAsJsonArray("dmIds").map { it.asLong })
        assertEquals("主持人：小林", item(main, "年轮").findViewById<TextView>(R.id.is_holder).text.toString())
        // settings: a new price
        tapIn(main, "年轮", R.id.ils_setting)
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.dss_pp).setText("99")
        Screen.click(main, "保存")
        Screen.run(800)
        assertEquals(99.0, shopScript(1).get("defaultPrice").asDouble, 0.0)
        // The row shows the new price at once, starting with "￥99.0".
        assertTrue(item(main, "年轮").findViewById<TextView>(R.id.ils_price).text.toString().startsWith("￥99.0"))
        // delete
        tapIn(main, "孤城", R.id.ils_delete)
        Screen.run(800)
        // The name can still appear in rows of other lists, so only a row holding a delete button
        // counts as the store's row.
        assertTrue(rows(main, "孤城").none { it.findViewById<View>(R.id.ils_delete) != null })
        assertNull(shopScriptOrNull(3))
        assertEquals("1", main.findViewById<TextView>(R.id.fs_store_count).text.toString())
        // reloaded, the list shows the chosen DM from the server
        pullToRefresh(main)
        // After the reload the host text comes from the server and ends with a space, unlike the
        // in-place update above.
        assertEquals("主持人：小林 ", item(main, "年轮").findViewById<TextView>(R.id.is_holder).text.toString())
        // duration price and detail open their pages with the script
        tapIn(main, "年轮", R.id.ils_duration_price)
        // The started intent is only read, not launched; it must carry the price graph.
        val price = shadowOf(main).nextStartedActivity
        assertEquals(R.navigation.nav_set_price, price.getIntExtra(NavActivity.NAV_KEY, 0))
        // The row itself is clicked, not its settings button, and this opens the detail page as a
        // new activity that is followed.
        item(main, "年轮", R.id.ils_setting).performClick()
        val detail = Screen.follow(main)
        Screen.run(1000)
        assertEquals(R.navigation.nav_details, detail.intent.getIntExtra(NavActivity.NAV_KEY, 0))
        assertNotNull(Screen.texts(detail).toString(), Screen.find(detail, "林晚"))
    }

    @Test
    fun scriptDetailShowsRolesAndEvaluationsAndSharesToWechat() {
        val main = scriptTab()
        search(main, "年轮")
        // In the platform list, a click on the row opens the detail page.
        item(main, "年轮", R.id.isl_check).performClick()
        val detail = Screen.follow(main)
        Screen.run(1500)
        assertNotNull(Screen.find(detail, "剧本角色"))
        assertNotNull(Screen.texts(detail).toString(), Screen.find(detail, "林晚"))
        assertNotNull(Screen.find(detail, "一场跨越三十年的同学会，年轮里藏着每个人没说出口的话。"))
        assertNotNull(Screen.find(detail, "好哭  最后一幕全场都哭了"))
        // The share count is read first, so that exactly one new share must be recorded after
        // choosing the friend target.
        val before = ShareAction.getShares().size
        Screen.click(detail, "分享")
        Screen.run(500)
        Screen.click(detail, "微信好友")
        Screen.run(800)
        assertEquals(before + 1, ShareAction.getShares().size)
    }

    @Test
    fun uploadingAScriptWithItsRolesSendsItToReview() {
        val main = scriptTab()
        main.findViewById<View>(R.id.fs_add_script).performClick()
        val upload = Screen.follow(main)
        Screen.run(800)
        Screen.click(upload, "上传剧本")
        Screen.run(800)
        // fillForm sets every field of the first page and gives it a cover photo; the next-step
        // tap then saves the play.
        fillForm(upload, "雪夜山庄")
        Screen.click(upload, "下一步")
        Screen.run(2000)
        val play = store.first("plays") { it.get("name").asString == "雪夜山庄" }
        assertNotNull(play)
        // The two tags picked in fillForm are saved as these ids in the play's "tags".
        assertEquals(listOf(2L, 7L), play.getAsJsonArray("tags").map { it.asLong })
        // the roles page: one role with photo, name, gender and intro
        Screen.click(upload, "角色名")
        input("雪莉")
        Screen.click(upload, "性别")
        Screen.pick(1) // 女
        upload.findViewById<TextView>(R.id.ira_introduce).performClick()
        Screen.run(300)
        input("山庄的女主人")
        // The role fragment's photo picker is answered directly with a file.
        photoResult(upload, "com.valbetor.shanxian.b.view.script.ScriptRoleAddFragment")
        Screen.click(upload, "提交审核")
        Screen.run(2000)
        // The upload activity finishes once the script is submitted; otherwise the latest toast is
        // printed as the failure message.
        assertTrue(ShadowToast.getTextOfLatestToast(), upload.isFinishing)
        val playId = play!!.get("id").asLong
        val role = store.first("playRoles") { it.get("playId").asLong == playId }
        assertEquals("雪莉", role.get("roleName").asString)
        // The second gender option is stored as 2.
        assertEquals(2, role.get("roleGender").asInt)
        // Submitting binds the play to the store with review set to 1.
        assertEquals(1, store.first("shopScripts") { it.get("playId").asLong == playId }.get("review").asInt)
        // the upload list shows it in review
        main.findViewById<View>(R.id.fs_add_script).performClick()
        val list = Screen.follow(main)
        Screen.run(1000)
        assertNotNull(Screen.texts(list).toString(), Screen.find(list, "雪夜山庄"))
        assertNotNull(Screen.find(list, "审核中"))
    }

    @Test
    fun editingADraftSavesTheChangesAndAnEmptyNameIsRefused() {
        val main = scriptTab()
        val saved = runBlocking {
            MerchantNet.scriptUploadSave(
                UploadScriptParams("旧名字", 2, 2, "3", 4, 4, "0", "0", arrayListOf("4"), "简介", "", shopId = Provider.shopId, roleTotal = 4)
            )
        }
        // The draft must be saved with code 200 before the list is opened; otherwise the response
        // message is printed.
        assertEquals(saved.msg, 200, saved.code)
        main.findViewById<View>(R.id.fs_add_script).performClick()
        val list = Screen.follow(main)
        Screen.run(1000)
        assertNotNull(Screen.texts(list).toString(), Screen.find(list, "草稿"))
        // Opens the draft's edit form, filled in with its saved values.
        tapIn(list, "旧名字", R.id.is_edit)
        Screen.run(1000)
        val name = list.findViewById<EditText>(R.id.fsu_sn)
        assertEquals("旧名字", name.text.toString())
        assertEquals("2男2女", list.findViewById<TextView>(R.id.fsu_rs).text.toString())
        // An empty name is refused with a toast, before anything is saved.
        name.setText("")
        Screen.click(list, "下一步")
        assertEquals("请输入剧本名称", ShadowToast.getTextOfLatestToast())
        name.setText("新名字")
        list.findViewById<EditText>(R.id.fsu_script_price).setText("88")
        // A new cover is given before saving; the name and price are then checked on this shop's
        // play record.
        photoResult(list, "com.valbetor.shanxian.b.view.script.ScriptUploadFragment")
        Screen.run(600)
        Screen.click(list, "下一步")
        Screen.run(2000)
        val play = store.first("plays") { it.get("shopId")?.asString == Provider.shopId }
        assertEquals(ShadowToast.getTextOfLatestToast(), "新名字", play.get("name").asString)
        assertEquals(88.0, play.get("defaultPrice").asDouble, 0.0)
        // Saving moves on to the roles page.
        assertTrue(Screen.texts(list).contains("添加角色"))
    }

    @Test
    fun editingKeepsACoverGivenAsAnAddress() {
        val main = scriptTab()
        val cover = TestBackend.server.baseUrl() + "/files/photo/1/cover.jpg"
        runBlocking {
            // The cover is stored as an address on the test server, and the edit form below is
            // saved without picking a new photo.
            MerchantNet.scriptUploadSave(
                UploadScriptParams("有封面", 2, 2, "3", 4, 4, "0", "0", arrayListOf("4"), "简介", cover, shopId = Provider.shopId, roleTotal = 4)
            )
        }
        main.findViewById<View>(R.id.fs_add_script).performClick()
        val list = Screen.follow(main)
        Screen.run(1000)
        tapIn(list, "有封面", R.id.is_edit)
        Screen.run(1000)
        list.findViewById<EditText>(R.id.fsu_script_price).setText("88")
        Screen.click(list, "下一步")
        Screen.run(2000)
        // The address is kept unchanged as listPhoto.
        assertEquals(cover, store.first("plays") { it.get("name").asString == "有封面" }.get("listPhoto").asString)
    }

    @Test
    fun theTagsDialogOutlivesARecreatedScreen() {
        val main = scriptTab()
        main.findViewById<View>(R.id.fs_add_script).performClick()
        // Built through a controller rather than followed, so the same activity can be recreated
        // while the tags dialog is open.
        val controller = Robolectric.buildActivity(NavActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        Screen.run(800)
        Screen.click(controller.get(), "上传剧本")
        Screen.run(800)
        Screen.click(controller.get(), "选择标签")
        Screen.run(800)
        controller.recreate()
        Screen.run(800)
        // The tag list is still shown after recreation.
        Screen.assertShows(controller.get(), "推理")
    }

    @Test
    fun durationPricesAreSavedAndShownInThePreview() {
        val main = scriptTab()
        bind(1)
        Screen.click(main, "门店剧本")
        Screen.run(1000)
        tapIn(main, "年轮", R.id.ils_duration_price)
        val price = Screen.follow(main)
        Screen.run(1000)
        // The store script the page was opened from is already checked.
        assertTrue(price.findViewById<android.widget.CheckBox>(R.id.ips_name).isChecked)
        Screen.click(price, "设置价格")
        Screen.run(1500)
        assertNotNull(Screen.find(price, "周一"))
        tapIn(price, "12:00~17:59", R.id.ips_price)
        input("168")
        Screen.run(800)
        // The weekly record edited here has type 1 and dayTab "1". periods[2] is the third slot,
        // 12:00~17:59, after 00:00~05:59 and 06:00~11:59.
        val weekly = store.first("shopScriptPrices") { it.get("shopId").asString == Provider.shopId && it.get("type").asInt == 1 && it.get("dayTab").asString == "1" }
        assertEquals(168.0, weekly.getAsJsonArray("periods")[2].asJsonObject.get("price").asDouble, 0.0)
        price.findViewById<View>(R.id.back).performClick()
        Screen.run(800)
        Screen.click(price, "价格预览")
        Screen.run(1500)
        // Finds the index of the title cell that reads "周一"; rows use the same column order, so
        // this index picks Monday's price in a row.
        val monday = Screen.all<LinearLayout>(price.window.decorView)
            .first { it.id == R.id.fpp_list_title }.let { title -> (0 until title.childCount).first { (title.getChildAt(it) as TextView).text == "周一" } }
        val row = item(price, "12:00~17:59") as LinearLayout
        assertEquals("168.00", (row.getChildAt(monday) as TextView).text.toString())
        // Any other column keeps 128.00: column 2 when Monday is column 1, otherwise column 1.
        assertEquals("128.00", (row.getChildAt(if (monday == 1) 2 else 1) as TextView).text.toString())
    }

    @Test
    fun pickModeReturnsTheChosenStoreScript() {
        val main = scriptTab()
        bind(1)
        // Opens box management as a new activity and takes its nav controller, the one the box
        // form navigates with.
        NavActivity.startUp(main, R.navigation.nav_box_manage)
        val boxes = Screen.follow(main) as FragmentActivity
        val nav = boxes.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
        var picked: Bundle? = null
        // The observer is registered on the current entry before navigating, under the key that
        // matches the request code passed below, so the picked script reaches it.
        nav.currentBackStackEntry!!.savedStateHandle.getLiveData<AndroidPair<Int, Bundle>>("2748")
            .observeForever { picked = it.second }
        // what the box form's navForResult(R.id.fragment_script_lib_check, 2748, check=true) does
        nav.navigate(
            R.id.fragment_script_lib_check,
            FragmentResultArgs(nav.currentDestination!!.id, 2748).setBusinessArgs(bundleOf("check" to true)).toBundle()
        )
        Screen.run(1500)
        assertNotNull(Screen.find(boxes, "选择门店剧本"))
        // In pick mode, the settings button of a row returns that script and navigates back.
        tapIn(boxes, "年轮", R.id.ils_setting)
        Screen.run(500)
        // The result bundle carries the ScriptBean under "data"; its shopPlayId must equal the id
        // of the shop script record.
        val script = picked!!.getParcelable<ScriptBean>("data")!!
        assertEquals("年轮", script.name)
        assertEquals(shopScript(1).get("id").asString, script.shopPlayId)
        assertEquals(R.id.fragment_box_manage, nav.currentDestination!!.id)
    }

    @Test
    fun aSpecialDatePriceOverridesTheWeeklyOneInThePreview() {
        val main = scriptTab()
        bind(1)
        Screen.click(main, "门店剧本")
        Screen.run(1000)
        tapIn(main, "年轮", R.id.ils_duration_price)
        val price = Screen.follow(main) as FragmentActivity
        Screen.run(1000)
        // the date comes from the schedules' calendar (another area's screen): its first grid is saved with the app's own call
        val tomorrow = java.time.LocalDate.now().plusDays(1).toString()
        // Four six-hour periods at 128 each form the first special-date grid for tomorrow.
        val periods = listOf("00:00" to "05:59", "06:00" to "11:59", "12:00" to "17:59", "18:00" to "23:59")
            .map { com.valbetor.shanxian.model.PeriodVo(endTime = it.second, price = 128.0, startTime = it.first) }
        // Type 2 saves the grid as a special date for this script's shop record.
        runBlocking { MerchantNet.saveShopPlayPriceInfo(listOf(shopScript(1).get("id").asString), 2, tomorrow, periods) }
        Screen.click(price, "设置价格")
        Screen.run(1500)
        Screen.click(price, "特殊")
        Screen.run(1500)
        assertNotNull(Screen.find(price, tomorrow))
        tapIn(price, "12:00~17:59", R.id.ips_price)
        input("200")
        Screen.run(800)
        // The edited special record has type 2 and tomorrow as its dayTab; its third period is now
        // 200.
        val special = store.first("shopScriptPrices") { it.get("shopId").asString == Provider.shopId && it.get("type").asInt == 2 && it.get("dayTab").asString == tomorrow }
        assertEquals(200.0, special.getAsJsonArray("periods")[2].asJsonObject.get("price").asDouble, 0.0)
        price.findViewById<View>(R.id.back).performClick()
        Screen.run(800)
        Screen.click(price, "价格预览")
        Screen.run(1500)
        val row = item(price, "12:00~17:59") as LinearLayout
        // In the preview, column 1 is today and column 2 is tomorrow, where the special price
        // replaces the weekly one.
        assertEquals("128.00", (row.getChildAt(1) as TextView).text.toString()) // today
        assertEquals("200.00", (row.getChildAt(2) as TextView).text.toString()) // tomorrow
    }

    // ---------------------------------------------------------------- helpers

    /** A new merchant's home with the script tab open (its one-time prompt closed). */
    private fun scriptTab(): MainActivity {
        val main = Merchant.home("剧本测试店")
        Screen.click(main, "剧本")
        Screen.run(1500)
        Screen.dismissDialog()
        return main
    }

    /** Binds a platform script to the current store through the app's own call. */
    private fun bind(playId: Long) = runBlocking {
        // Every bind uses the same fixed settings; only the playId differs.
        MerchantNet.bindShopPlayRef(BindShopPlayParams(playNum = "1", times = "4", defaultPrice = "128", roleTotal = "6", roleMaleNum = "3", roleFemaleNum = "3", playId = "$playId"))
    }

    /**
     * Returns the first shop script of the current shop with this playId, or null when none is
     * bound.
     */
    private fun shopScriptOrNull(playId: Long): JsonObject? =
        store.first("shopScripts") { it.get("playId").asLong == playId && it.get("shopId").asString == Provider.shopId }

    private fun shopScript(playId: Long) = shopScriptOrNull(playId)!!

    private fun search(activity: Activity, text: String) {
        // Each tab can hold a search box, so the one shown is clicked; the text is then typed into
        // the input dialog.
        Screen.all<TextView>(activity.window.decorView).first { it.id == R.id.fs_search && it.isShown }.performClick()
        Screen.run(300)
        input(text)
        Screen.run(800)
    }

    /** Types into the input dialog and sends. */
    private fun input(text: String) {
        // The latest dialog must be the input dialog; the send action submits the text as the
        // keyboard would.
        val field = ShadowDialog.getLatestDialog().findViewById<EditText>(com.valbetor.core.R.id.di_input)
        field.setText(text)
        field.onEditorAction(EditorInfo.IME_ACTION_SEND)
        Screen.run(300)
    }

    /** The list rows (of lists, not of the tab pager) that show this text, in the top window. */
    private fun rows(activity: Activity, text: String): List<View> =
        Screen.allViews(Screen.top(activity)).filter { it is TextView && it.isShown && it.text.toString() == text }.mapNotNull { v ->
            var c: View = v
            // Climbs from the text to the child of the nearest RecyclerView that is not the tab
            // pager's own. That inner RecyclerView has the ViewPager2 as parent, so climbing goes
            // past it and stops only at a list row. A view with no such list above it ends at the
            // root and is dropped by the check below.
            while (c.parent is View && !(c.parent is RecyclerView && (c.parent as View).parent !is ViewPager2)) c = c.parent as View
            c.takeIf { it.parent is RecyclerView }
        }

    /** The list row that shows this text (and holds the view with this id). */
    private fun item(activity: Activity, text: String, id: Int = 0): View {
        // Checks up to 30 times and runs the screen for 100 only while no row shows the text.
        repeat(30) { if (rows(activity, text).isEmpty()) Screen.run(100) }
        if (rows(activity, text).isEmpty()) Screen.find(activity, text)
        // An id of 0 takes the first row; otherwise the row must hold a view with that id. With no
        // match, the error lists the screen's texts.
        return rows(activity, text).firstOrNull { id == 0 || it.findViewById<View>(id) != null }
            ?: error("no row \"$text\" on the screen: ${Screen.texts(activity)}")
    }

    /** Pulls the shown lists down to reload them, as a user does. */
    private fun pullToRefresh(activity: Activity) {
        // SwipeRefreshLayout keeps its listener in the private field mListener. It is read by
        // reflection and called directly, which reloads without a pull gesture. getDeclaredField
        // throws NoSuchFieldException if the field has another name.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        Screen.all<SwipeRefreshLayout>(activity.window.decorView).filter { it.isShown }
            .forEach { (listener.get(it) as? SwipeRefreshLayout.OnRefreshListener)?.onRefresh() }
        Screen.run(1000)
    }

    private fun tapIn(activity: Activity, text: String, id: Int) {
        // item waits for a row holding this id, so the click lands on that row's own view.
        item(activity, text, id).findViewById<View>(id).performClick()
        Screen.run(500)
    }

    /** The names in the platform script list, scrolled through from its top. */
    private fun names(activity: Activity): List<String> {
        // Takes the first shown list that holds script names and is not the tab pager's own list.
        val list = Screen.all<RecyclerView>(activity.window.decorView)
            .firstOrNull { rv -> rv.isShown && rv.parent !is ViewPager2 && Screen.all<TextView>(rv).any { it.id == R.id.isl_name } } ?: return emptyList()
        list.scrollToPosition(0)
        Screen.run(100)
        // A LinkedHashSet drops names seen in two steps and keeps the order in which they first
        // appeared.
        val seen = LinkedHashSet<String>()
        // At most 20 half-height scrolls; returns as soon as the list can't scroll further down.
        repeat(20) {
            Screen.all<TextView>(list).filter { it.id == R.id.isl_name && it.isShown }.forEach { seen.add(it.text.toString()) }
            if (!list.canScrollVertically(1)) return seen.toList()
            list.scrollBy(0, list.height / 2)
            Screen.run(100)
        }
        return seen.toList()
    }

    /** Answers the photo picker of the shown fragment of this class with a picture file. */
    private fun photoResult(activity: Activity, fragmentClass: String) {
        // A temporary 64-byte file, so the Photo carries a real path and size.
        val file = File.createTempFile("cover", ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val photo = Photo(file.name, Uri.fromFile(file), file.path, 0L, 10, 10, 0, file.length(), 0L, "image/jpeg")
        // The picker result is a list of one photo under the "DATA" key.
        val data = Intent().putParcelableArrayListExtra("DATA", arrayListOf(photo))
        // Searches every fragment, nested ones included, for a resumed one of the named class. It
        // then calls onActivityResult on it directly with request code 0 and RESULT_OK.
        fragments((activity as FragmentActivity).supportFragmentManager)
            .first { it.javaClass.name == fragmentClass && it.isResumed }
            .onActivityResult(0, Activity.RESULT_OK, data)
        Screen.run(300)
    }

    /**
     * Depth-first: each fragment comes before the fragments of its own child manager.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun fillForm(activity: Activity, name: String) {
        // Fills the first upload page field by field, answering each picker with Screen.pick by
        // option index.
        activity.findViewById<EditText>(R.id.fsu_sn).setText(name)
        Screen.click(activity, "沉浸")
        Screen.click(activity, "选择标签")
        Screen.run(800)
        Screen.click(activity, "推理")
        Screen.click(activity, "现代")
        Screen.click(activity, "确定")
        Screen.click(activity, "游戏时长")
        Screen.pick(5) // 4.0小时
        Screen.click(activity, "男女人数")
        Screen.pick(3, 3)
        Screen.click(activity, "最少人数")
        Screen.pick(4) // 6人
        Screen.click(activity, "最多人数")
        Screen.pick(4)
        Screen.click(activity, "进阶")
        activity.findViewById<EditText>(R.id.fsu_script_price).setText("98")
        activity.findViewById<EditText>(R.id.fsu_introduce).setText("暴风雪封山的一夜。")
        photoResult(activity, "com.valbetor.shanxian.b.view.script.ScriptUploadFragment")
        // The fsu_zrs text must be set once the picks are done.
        assertFalse(activity.findViewById<TextView>(R.id.fsu_zrs).text.isNullOrEmpty())
    }
}
