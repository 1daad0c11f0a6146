/*
 * Exercises the merchant's team screens end to end. On the home tab it covers the status filters,
 * accepting, assigning a host, notifying members and sharing. It also covers publishing through
 * the form, the team detail with cancel and share, the store's ongoing-team page, and the
 * backend's publishing and cancel rules. Data made outside this app, such as library scripts,
 * staff and player teams, is inserted into server.store(), while the merchant's own teams go
 * through MerchantNet. Every UI step waits a set time through Screen.run or uses pullToRefresh,
 * because lists read the backend only when they load.
 */
package com.valbetor.shanxian.b

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.SPStaticUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.valbetor.core.provider.Provider
import com.valbetor.core.view.NavActivity
import com.valbetor.network.MerchantNet
import com.valbetor.shanxian.model.CreateOrganizeStartTime
import com.valbetor.shanxian.model.GetOnlineTeamListParams
import com.valbetor.shanxian.model.MerchantCreateOrganizeParams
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class TeamTest {
    private val server = TestBackend.server
    /**
     * This is a getter, so each use asks the server for its store again instead of keeping one
     * from construction.
     */
    private val store get() = server.store()

    @Before
    fun freshInstall() {
        SPStaticUtils.clear(true)
        Provider.cacheData.clear(true)
        // Cleared for each test because the share checks call single() and last() on the recorded
        // list.
        ShareAction.clearShares()
    }

    @Test
    fun homeTabListsTeamsByStatusAcceptsAssignsDmNotifiesAndShares() {
        val main = Merchant.home("组局店")
        val order = playersTeam("雾都疑云")
        staff("小王")
        val open = publish(libraryScript("长安十二时辰"))

        Screen.click(main, "待接单")
        Screen.run(1000)
        assertTrue(Screen.texts(main).contains("雾都疑云"))
        Screen.click(main, "确认接单")
        Screen.run(1000)
        assertEquals("已接单", ShadowToast.getTextOfLatestToast())
        // Accepting moves the team to status 2. playersTeam seeded it with status 1.
        assertEquals(2, store.get("teams", order).get("status").asInt)

        Screen.click(main, "待开局")
        Screen.run(1000)
        Screen.click(main, "选择主持人")
        // Choosing a host asks for confirmation first. The picker that follows must list only the
        // one employee seeded above.
        confirmDialog()
        Screen.run(1500)
        assertEquals(listOf("小王"), pickerItems())
        confirmPicker()
        Screen.run(1500)
        assertTrue(Screen.texts(main).toString(), Screen.texts(main).contains("主持人：小王"))
        assertEquals("小王", store.get("teams", order).get("staffName").asString)

        Screen.click(main, "组局中")
        // publish() wrote to the backend after the home screen was built, so the list is reloaded
        // before its buttons are looked up.
        pullToRefresh(main)
        Screen.click(main, "通知会员")
        Screen.run(1000)
        assertEquals("已通知", ShadowToast.getTextOfLatestToast())
        // isNotice changes on the published team, not on the player's team.
        assertEquals(1, store.get("teams", open).get("isNotice").asInt)
        Screen.click(main, "分享")
        shareTo(main, "微信好友")
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.getShares().single().platform)
    }

    @Test
    fun publishingPicksALibraryScriptTimeCountsAndPriceThenShowsTheNewTeam() {
        val main = Merchant.home("组局店")
        libraryScript("青楼", price = 88)
        main.findViewById<View>(R.id.fh_publish).performClick()
        val page = Screen.follow(main)
        Screen.click(page, "选择剧本")
        Screen.run(1000)
        Screen.click(page, "选择")
        Screen.run(1500)
        assertTrue(Screen.texts(page).toString(), Screen.texts(page).contains("青楼"))

        Screen.click(page, "开局时间")
        // These are wheel indexes, not times, so changing the store's hours or the picker's steps
        // shifts what they select. The endsWith("14:30") check below catches that.
        Screen.pick(1, 4, 1) // tomorrow 14:30 (the store opens 10:00~23:00)
        Screen.run(1000)
        val price = page.findViewById<EditText>(com.valbetor.common.R.id.fop_price)
        // Picking the script fills in its library defaultPrice of 88 with a ￥ prefix. The price is
        // then overwritten with a plain 98.
        assertEquals("￥88", price.text.toString())
        price.setText("98")
        Screen.click(page, "店里玩家")
        // The values 3 and 1 are saved as storeMale and storeFemale, which are checked on the
        // saved team below.
        Screen.pick(3, 1)
        page.findViewById<View>(com.valbetor.common.R.id.fop_create).performClick()
        Screen.run(2000)

        // After creating, the same page shows the new team with its cancel action instead of the
        // form.
        assertTrue(Screen.texts(page).toString(), Screen.texts(page).containsAll(listOf("青楼", "取消组局")))
        val team = store.list("teams").single { it.get("playName").asString == "青楼" }
        assertEquals(98.0, team.get("price").asDouble, 0.0)
        assertEquals(3, team.get("storeMale").asInt)
        assertEquals(1, team.get("storeFemale").asInt)
        assertTrue(team.get("startTime").asString.endsWith("14:30"))
        // The page is closed by hand so the home list can be reloaded and read.
        page.finish()
        pullToRefresh(main)
        assertTrue(Screen.texts(main).contains("青楼"))
    }

    @Test
    fun detailShowsTheTeamAndPlayersCancelsWithConfirmAndShares() {
        val main = Merchant.home("组局店")
        val teamId = publish(libraryScript("白夜行"), joined = "玩家甲")
        pullToRefresh(main)
        Screen.click(main, "白夜行")
        val detail = Screen.follow(main)
        Screen.run(1000)
        val texts = Screen.texts(detail)
        assertTrue(texts.toString(), texts.containsAll(listOf("白夜行", "组局店", "1人", "取消组局")))

        detail.findViewById<View>(com.valbetor.common.R.id.aod_share).performClick()
        shareTo(detail, "微信好友")
        val min = ShareAction.getShares().single().media as UMMin
        // The friends share is a mini-program card whose path carries the team id.
        assertTrue(min.path, min.path.contains(teamId.toString()))
        // Moments gets the poster drawn with the team's mini-program code
        detail.findViewById<View>(com.valbetor.common.R.id.aod_share).performClick()
        shareTo(detail, "朋友圈")
        val poster = ShareAction.getShares().last()
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, poster.platform)
        // A non-empty file shows that the poster was actually drawn to disk.
        assertTrue(poster.toString(), (poster.media as UMImage).file!!.length() > 0)

        Screen.click(detail, "取消组局")
        assertTrue(Screen.texts(detail).contains("您确定要取消此组局吗？"))
        confirmDialog()
        Screen.run(1000)
        assertTrue(detail.isFinishing)
        assertTrue(store.get("teams", teamId).get("cancelled").asBoolean)
        val result = shadowOf(detail).resultIntent
        // The detail's result is handed back to main by hand. Main then drops the cancelled team
        // without a pull.
        shadowOf(main).receiveResult(detail.intent, Activity.RESULT_OK, result)
        Screen.run(300)
        assertFalse(Screen.texts(main).contains("白夜行"))
    }

    @Test
    fun theStoresOngoingTeamsOpenTheirDetail() {
        val main = Merchant.home("组局店")
        publish(libraryScript("琅琊榜"))
        main.findViewById<View>(R.id.fh_share).performClick()
        val page = Screen.follow(main)
        Screen.run(1000)
        val texts = Screen.texts(page)
        assertTrue(texts.toString(), texts.containsAll(listOf("正在组局", "组局店", "琅琊榜")))
        Screen.click(page, "琅琊榜")
        val detail = Screen.follow(page)
        Screen.run(1000)
        assertEquals(R.navigation.nav_details, detail.intent.getIntExtra(NavActivity.NAV_KEY, 0))
        assertTrue(Screen.texts(detail).contains("琅琊榜"))
    }

    @Test
    fun publishingChecksScriptTimeAndPriceAndOnlyTeamsNotStartedCancel() {
        val main = Merchant.home("组局店")
        main.findViewById<View>(R.id.fh_publish).performClick()
        val page = Screen.follow(main)
        // An empty form is refused with a toast asking for a script.
        page.findViewById<View>(com.valbetor.common.R.id.fop_create).performClick()
        assertEquals("请选择剧本", ShadowToast.getTextOfLatestToast())

        val playId = libraryScript("年轮", price = 88)
        // Calls the backend directly, so the checks below test the server's validation and not the
        // form's.
        fun create(at: String, price: String, id: Long = playId) = runBlocking {
            MerchantNet.createOrganize(MerchantCreateOrganizeParams(id.toString(), Provider.shopId, CreateOrganizeStartTime(at, 1), price = price))
        }
        // There are three refusals: a start time in the past, a price of "0", and a playId of
        // 99999 that is not in the store's library.
        assertEquals("开局时间已过", create("2020-01-01 10:00", "98").msg)
        assertEquals("请填写价格", create(tomorrow("19:00"), "0").msg)
        assertEquals("剧本不在门店剧本库中", create(tomorrow("19:00"), "98", id = 99999).msg)

        // the store's evening price on tomorrow's weekday; other hours keep the default price
        val ref = store.first("shopScripts") { it.get("playId").asLong == playId }!!
        // Calendar's DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and (d + 5) % 7 + 1
        // maps it to Monday = 1 through Sunday = 7. For example, Sunday gives 6 % 7 + 1 = 7 and
        // Monday gives 7 % 7 + 1 = 1. It is taken for now plus 86,400,000 ms, which is tomorrow.
        val weekday = (java.util.Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() + 86_400_000L }
            .get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7 + 1
        // A single evening period priced 128, from 18:00 to 23:59, on that weekday. It is tied to
        // the library row through shopPlayId.
        store.insert("shopScriptPrices", json("""{"shopId":${Provider.shopId},"shopPlayId":${ref.get("id")},"type":1,"dayTab":"$weekday",
            "periods":[{"startTime":"18:00","endTime":"23:59","price":128}]}"""))
        fun price(at: String) = runBlocking { com.valbetor.network.UserNet.selectPlayPrice(playId.toString(), Provider.shopId, at) }.data?.get("price")
        // 19:00 falls inside the period and gives "128". 14:00 falls outside and gives the
        // defaultPrice of "88". Both come back as strings.
        assertEquals("128", price(tomorrow("19:00")))
        assertEquals("88", price(tomorrow("14:00")))

        // an accepted team counts as started from its start time: it lists under 已开局 and can no longer be cancelled
        val team = publish(playId)
        // status 2 means accepted, and poorDate is set one hour (3,600,000 ms) in the past, so the
        // team counts as started.
        store.update("teams", team, json("""{"status":2,"poorDate":${System.currentTimeMillis() - 3_600_000L}}"""))
        fun listed(type: Int) = runBlocking { MerchantNet.getOnlineTeamList(GetOnlineTeamListParams(type = type, shopId = Provider.shopId)) }
            .data!!.nonNullList.map { it.teamId }
        assertEquals(listOf(team), listed(3))
        assertTrue(listed(0).isEmpty())
        assertEquals("组局已开局，不能取消", runBlocking { MerchantNet.cancelOrganize(team.toString(), Provider.userId) }.msg)
        // Taking the team is refused as well, since it is no longer waiting for the store.
        assertEquals("该组局不是待接单状态", runBlocking { MerchantNet.merchantTaking(team.toString(), Provider.userId) }.msg)
    }

    /**
     * Formats the local date of now plus 24 hours as yyyy-MM-dd and appends the given time. For
     * example, tomorrow("19:00") gives the next day's date followed by " 19:00".
     */
    private fun tomorrow(time: String) = SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis() + 86_400_000L)) + " " + time

    private fun json(text: String): JsonObject = JsonParser.parseString(text).asJsonObject

    /** A script in the store's library (the scripts area puts it there; seeded here in its shapes). */
    private fun libraryScript(name: String, price: Int = 88): Long {
        // insert assigns the play's id, which links the shopScripts row and is returned as the
        // playId.
        val playId = store.insert("plays", json("""{"name":"$name","roleMaleNum":3,"roleFemaleNum":3,"times":"4","diff":1,"score":8.6,"tagIds":[]}""")).get("id").asLong
        // defaultPrice is the value the publish form later shows as ￥88.
        store.insert("shopScripts", json("""{"shopId":${Provider.shopId},"playId":$playId,"name":"$name","playNum":"1","times":"4",
            "defaultPrice":$price,"roleTotal":6,"roleMaleNum":"3","roleFemaleNum":"3","dressUp":0,"reverse":0}"""))
        return playId
    }

    /** A team a player made in the user app, waiting for the store to take it (the merchant app does not make these). */
    private fun playersTeam(name: String): Long {
        val at = tomorrow("20:00")
        // poorDate gets the same moment as startTime in epoch milliseconds, parsed in the default
        // time zone.
        val ms = SimpleDateFormat("yyyy-MM-dd HH:mm").parse(at)!!.time
        // playId comes from nextId("scripts"). status 1 places the team under 待接单, where the
        // home-tab test accepts it.
        return store.insert("teams", json("""{"shopId":${Provider.shopId},"creatorId":0,"playId":${store.nextId("scripts")},"playName":"$name",
            "imgOss":{"photoUrl":""},"tags":["推理"],"diff":1,"duration":4.0,"score":"8.0","isLimit":0,"changeClothes":0,"details":"","roleList":[],
            "male":3,"female":3,"totalNum":6,"storeMale":0,"storeFemale":0,"price":98.0,"startTime":"$at","poorDate":$ms,"isOpen":1,"credit":0,
            "status":1,"isNotice":0,"userList":[{"userId":9001,"name":"玩家乙","gender":"1","avatarVo":{"photoUrl":""}}]}""")).get("id").asLong
    }

    /** An employee (the staff area adds them; seeded here in its shape). */
    private fun staff(name: String) {
        // The same id is used for both id and staffId.
        val id = store.nextId("staff")
        store.insert("staff", json("""{"id":$id,"staffId":$id,"shopId":${Provider.shopId},"name":"$name","tel":"13700000000","status":0}"""))
    }

    /** A team published through the app's own call; a player (seeded) may have joined it. */
    private fun publish(playId: Long, joined: String? = null): Long {
        val id = runBlocking {
            MerchantNet.createOrganize(MerchantCreateOrganizeParams(playId.toString(), Provider.shopId, CreateOrganizeStartTime(tomorrow("19:00"), 1), price = "98"))
        }.data!!.team!!.id!!
        if (joined != null) {
            // Replaces userList with one player, which the detail page then counts as 1人.
            store.update("teams", id, json("""{"userList":[{"userId":9002,"name":"$joined","gender":"2","avatarVo":{"photoUrl":""}}]}"""))
        }
        return id
    }

    /** Pulls the shown lists down to reload them, as a user does after working elsewhere. */
    private fun pullToRefresh(activity: Activity) {
        // The refresh listener is read by reflection from the private mListener field, so the
        // reload runs without a swipe gesture. This depends on that field's name.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        // Only shown layouts are refreshed, so hidden tabs do not reload.
        Screen.all<SwipeRefreshLayout>(activity.window.decorView).filter { it.isShown }
            .forEach { (listener.get(it) as? SwipeRefreshLayout.OnRefreshListener)?.onRefresh() }
        Screen.run(1000)
    }

    /** Taps a target of the share sheet that shows (its row is laid out first when the sheet has not been yet). */
    private fun shareTo(activity: Activity, target: String) {
        Screen.run(500)
        val apps = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(com.zero.share.R.id.share_apps)
        // A sheet that has not been laid out has no child views for Screen.click to find.
        // Measuring with 0 specs and laying out at 1080x300 creates them.
        if (apps.childCount == 0) {
            apps.measure(0, 0)
            apps.layout(0, 0, 1080, 300)
        }
        Screen.click(activity, target)
        Screen.run(500)
    }

    private fun confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById<TextView>(com.valbetor.core.R.id.ld_confirm).performClick()
        Screen.run(300)
    }

    private fun wheels(): List<RecyclerView> {
        val rvs = ShadowDialog.getLatestDialog().findViewById<LinearLayout>(com.valbetor.core.R.id.dlp_rvs)
        // Only RecyclerView children of dlp_rvs count as wheels, kept in layout order.
        return Screen.children(rvs).filterIsInstance<RecyclerView>()
    }

    /**
     * Blank texts are dropped, so the result holds only the shown item names.
     */
    private fun pickerItems(): List<String> = Screen.texts(wheels()[0]).filter { it.isNotBlank() }

    private fun confirmPicker() {
        ShadowDialog.getLatestDialog().findViewById<View>(com.valbetor.core.R.id.dlp_confirm).performClick()
        Screen.run(300)
    }
}
