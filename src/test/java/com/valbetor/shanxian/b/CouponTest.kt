/*
 * Tests the coupon pages of the merchant app against the fake server. It covers the listing with
 * claim records, shelving and deleting, and creating a coupon through the form then reopening it
 * read-only. It also covers sharing a coupon detail to WeChat, the membership-level web page and
 * the form's field checks. addCoupon creates coupons through MerchantNet, and coupons() reads the
 * current shop's coupons back from the server store, so screens can be compared with stored
 * records.
 */
package com.valbetor.shanxian.b

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.RadioButton
import com.blankj.utilcode.util.SPStaticUtils
import com.google.gson.JsonObject
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMMin
import com.valbetor.core.provider.Provider
import com.valbetor.core.view.NavActivity
import com.valbetor.network.MerchantNet
import com.valbetor.shanxian.model.AddCouponsParams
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
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class CouponTest {
    private val store get() = TestBackend.server.store()

    @Before
    fun freshInstall() {
        SPStaticUtils.clear(true)
        Provider.cacheData.clear(true)
    }

    /** A coupon of the current store, added through the app's own call; returns its id. */
    private fun addCoupon(name: String): Long = runBlocking {
        val today = LocalDate.now()
        // Valid from today for 30 days, with the last release in 20 days, 100 issued and at most 2
        // per person.
        MerchantNet.addCoupons(AddCouponsParams(
            couponsName = name, payment = "30", pledge = "50", validstate = "1",
            startTime = today.toString(), endTime = today.plusDays(30).toString(), gross = "100", limitGross = "2",
            deadlineTime = today.plusDays(20).toString(), freeState = 2, shopId = Provider.shopId
        )).data.toString().toDouble().toLong()
    }

    /**
     * shopId is compared as a string, in the same form as Provider.shopId.
     */
    private fun coupons(): List<JsonObject> = store.find("coupons") { it.get("shopId").asString == Provider.shopId }

    private fun type(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id).setText(text)

    /**
     * Opens the date picker behind the label and accepts its default date, which the saved
     * deadlineTime shows to be today.
     */
    private fun pickToday(a: Activity, label: String) {
        Screen.click(a, label)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screen.run(300)
    }


    @Test
    fun couponListShowsRecordsTakesOffShelfAndDeletes() {
        val main = Merchant.home("券店")
        val id = addCoupon("周末体验券")
        val taker = TestBackend.server.accounts().findOrCreateByTel("13911112222")
        // One claim of this coupon by the new user, marked as used.
        store.insert("coupon_records", JsonObject().apply {
            addProperty("couponsId", id); addProperty("userId", taker.get("id").asLong)
            addProperty("creation", "2026-01-02 10:00:00"); addProperty("isUse", 1)
        })

        val nav = Merchant.openMenu(main, "优惠券")
        assertEquals(R.navigation.nav_coupons, nav.intent.getIntExtra(NavActivity.NAV_KEY, 0))
        val texts = Screen.texts(nav)
        // One claim out of 100 issued gives the 1% rate.
        assertTrue(texts.toString(), "周末体验券" in texts && "开发领取中" in texts && "已领取\n1 张" in texts && "领取率\n1% " in texts)

        Screen.click(nav, "领取记录")
        Screen.run(800)
        // The taker shows as anonymous with their sxId, and isUse 1 shows as 已使用.
        assertTrue(Screen.texts(nav).toString(), "匿名 [${taker.get("sxId").asString}]" in Screen.texts(nav) && "已使用" in Screen.texts(nav))
        nav.onBackPressed()
        Screen.run(500)

        // The first delete only sets isDel to 1; the coupon then shows under 已下架 as not open for
        // claiming.
        Screen.click(nav, "删除")
        Screen.run(800)
        assertFalse("周末体验券" in Screen.texts(nav))
        assertEquals(1, store.get("coupons", id).get("isDel").asInt)

        Screen.click(nav, "已下架")
        Screen.run(800)
        assertTrue(Screen.texts(nav).toString(), "周末体验券" in Screen.texts(nav) && "不开放领取" in Screen.texts(nav))
        // Deleting from 已下架 removes the record from the store.
        Screen.click(nav, "删除")
        Screen.run(800)
        assertNull(store.get("coupons", id))
        assertFalse("周末体验券" in Screen.texts(nav))
    }

    @Test
    fun newCouponIsSavedListedAndOpensReadOnly() {
        val main = Merchant.home("券店")
        val nav = Merchant.openMenu(main, "优惠券")
        Screen.click(nav, "新建优惠券")
        Screen.run(500)
        type(nav, R.id.fcd_coupon_name, "工作日畅玩券")
        type(nav, R.id.fcd_pay, "30")
        type(nav, R.id.fcd_worthy, "50")
        // Validity counted in days after claiming is stored as validstate 2 with validDay 30.
        Screen.click(nav, "领取后指定天数有效")
        Screen.run(400)
        type(nav, R.id.fcd_day_count, "30")
        pickToday(nav, "自动放券时间")
        type(nav, R.id.fcd_total_number, "100")
        type(nav, R.id.fcd_limit_receive, "2")
        type(nav, R.id.fcd_rule, "到店出示")
        Screen.click(nav, "仅工作日可用（节假日不可用）")
        // Together with the rule text and the workday option, this switch leads to isRules,
        // isWorkday and isCommon all being saved as 1.
        nav.findViewById<View>(R.id.fcd_discount_switch).performClick()
        Screen.click(nav, "保存")
        Screen.run(1000)

        assertEquals("已保存", ShadowToast.getTextOfLatestToast())
        val saved = coupons().single()
        assertEquals("工作日畅玩券", saved.get("couponsName").asString)
        assertEquals(2, saved.get("validstate").asInt)
        assertEquals(30, saved.get("validDay").asInt)
        assertEquals(30.0, saved.get("payment").asDouble, 0.0)
        assertEquals(50.0, saved.get("pledge").asDouble, 0.0)
        assertEquals(2, saved.get("freeState").asInt)
        assertEquals(100, saved.get("gross").asInt)
        assertEquals(2, saved.get("limitGross").asInt)
        assertEquals(1, saved.get("isRules").asInt)
        assertEquals(1, saved.get("isWorkday").asInt)
        assertEquals(1, saved.get("isCommon").asInt)
        assertEquals(LocalDate.now().toString(), saved.get("deadlineTime").asString)

        // Tapping the saved coupon opens it read-only: the name is disabled, the day count is kept
        // and the submit button is hidden.
        Screen.click(nav, "工作日畅玩券")
        Screen.run(800)
        val name = nav.findViewById<EditText>(R.id.fcd_coupon_name)
        assertEquals("工作日畅玩券", name.text.toString())
        assertFalse(name.isEnabled)
        assertEquals("30", nav.findViewById<EditText>(R.id.fcd_day_count).text.toString())
        assertTrue(nav.findViewById<RadioButton>(R.id.fcd_valid_schedule).isChecked)
        assertEquals(View.INVISIBLE, nav.findViewById<View>(R.id.fcd_submit).visibility)
    }

    @Test
    fun couponDetailFromTheListSharesToWechat() {
        val main = Merchant.home("分享券店")
        val id = addCoupon("分享体验券")
        val nav = Merchant.openMenu(main, "优惠券")
        // Clears recorded shares so that single() sees only this test's share.
        ShareAction.clearShares()

        // The first 分享, on the listing, opens the coupon detail.
        Screen.click(nav, "分享")
        Screen.run(1000)
        val texts = Screen.texts(nav)
        // Payment 30 and pledge 50 show as 30.0元代50.0元券, and 库存100 comes from gross 100.
        assertTrue(texts.toString(), "30.0元代50.0元券" in texts && "分享券店" in texts && "库存100  已售0" in texts)

        // The detail's own 分享 opens the platform choice.
        Screen.click(nav, "分享")
        Screen.run(300)
        Screen.click(nav, "微信好友")
        Screen.run(500)
        val shared = ShareAction.getShares().single()
        assertEquals(SHARE_MEDIA.WEIXIN, shared.platform)
        val path = (shared.media as UMMin).path
        // The mini-program path carries the coupon id in quotes and shareType=2.
        assertTrue(path, path.contains("id=\"$id\"") && path.contains("shareType=2"))
    }

    @Test
    fun membershipLevelOpensTheLevelPageOfTheStore() {
        val main = Merchant.home("会员店")
        val nav = Merchant.openMenu(main, "会员等级")
        assertEquals(R.navigation.nav_web, nav.intent.getIntExtra(NavActivity.NAV_KEY, 0))
        val web = Screen.all<WebView>(nav.window.decorView).single()
        // The page URL is the server base plus the level_list route, the token saved under
        // Authorization and the shop id.
        assertEquals(
            "${TestBackend.server.baseUrl()}/#/level_list?token=${SPStaticUtils.getString("Authorization")}&shopId=${Provider.shopId}",
            shadowOf(web).lastLoadedUrl
        )
    }

    @Test
    fun newCouponFormChecksItsFieldsAndShowsTheServersRefusal() {
        val main = Merchant.home("券店")
        val nav = Merchant.openMenu(main, "优惠券")
        Screen.click(nav, "新建优惠券")
        Screen.run(500)

        // Checks run in a fixed order with one toast per tap: the name first, then the amount.
        Screen.click(nav, "保存")
        assertEquals("请输入优惠券名称", ShadowToast.getTextOfLatestToast())
        type(nav, R.id.fcd_coupon_name, "体验券")
        // Waits past the 500 ms window in which a second tap is ignored.
        Screen.run(600)
        Screen.click(nav, "保存")
        assertEquals("请输入抵用券金额", ShadowToast.getTextOfLatestToast())

        // Choosing 免费券 fills both amounts with 0.00, so the amount check now passes.
        Screen.click(nav, "免费券")
        assertEquals("0.00", nav.findViewById<EditText>(R.id.fcd_pay).text.toString())
        assertEquals("0.00", nav.findViewById<EditText>(R.id.fcd_worthy).text.toString())

        Screen.click(nav, "领取后指定天数有效")
        type(nav, R.id.fcd_day_count, "120")
        Screen.run(600)
        Screen.click(nav, "保存")
        // 120 days is above the 90-day limit.
        assertEquals("有效期不可大于90天", ShadowToast.getTextOfLatestToast())
        type(nav, R.id.fcd_day_count, "7")
        Screen.run(600)
        Screen.click(nav, "保存")
        assertEquals("请选择自动放券时间", ShadowToast.getTextOfLatestToast())

        pickToday(nav, "自动放券时间")
        type(nav, R.id.fcd_total_number, "1")
        type(nav, R.id.fcd_limit_receive, "5")
        Screen.run(600)
        // A per-person limit of 5 with only 1 issued is refused; the 800 ms wait gives the save
        // call time to answer.
        Screen.click(nav, "保存")
        Screen.run(800)
        assertEquals("每人可领数量须在1到发行总数之间", ShadowToast.getTextOfLatestToast())
        // Nothing was stored, and the form stays open with its save button shown.
        assertTrue(coupons().isEmpty())
        assertTrue(nav.findViewById<View>(R.id.fcd_submit).isShown)
    }
}
