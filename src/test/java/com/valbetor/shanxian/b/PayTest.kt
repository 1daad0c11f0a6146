/*
 * Tests the payment, order, withdrawal and settlement-account screens against TestBackend. Orders,
 * settlement accounts and withdrawals are seeded straight into the backend store, and order and
 * settlement build those rows. day turns an offset in days into a yyyy-MM-dd date relative to now,
 * so seeded dates move with the day the tests run. Assertions read shown texts, toasts and the
 * stored withdrawals and settlements.
 */
package com.valbetor.shanxian.b

import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.SPStaticUtils
import com.google.gson.JsonObject
import com.valbetor.core.provider.Provider
import com.valbetor.shanxian.resource.wheel.view.WheelView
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class PayTest {
    @Before
    fun freshInstall() {
        SPStaticUtils.clear(true)
        Provider.cacheData.clear(true)
    }

    private val store get() = TestBackend.server.store()
    private fun shopId() = Provider.shopId.toLong()
    /**
     * offset * 86_400_000L multiplies by the milliseconds in a day as a Long, so the product
     * cannot overflow Int. For example, -3 gives the date three days back in the default time
     * zone.
     */
    private fun day(offset: Int) = SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis() + offset * 86_400_000L))

    /** An order paid by a user of the user app (nothing in this app creates orders). */
    private fun order(code: String, type: Int, amount: Double, daysAgo: Int, shop: Long = shopId()) =
        store.insert("orders", JsonObject().apply {
            // Each order is stamped at noon, daysAgo days back. name and sxId are built from code,
            // so C1 gives 玩家C1, which the detail check looks for.
            addProperty("shopId", shop); addProperty("code", code); addProperty("type", type)
            addProperty("totalAmount", amount); addProperty("createTime", day(-daysAgo) + " 12:00:00")
            addProperty("name", "玩家$code"); addProperty("sxId", "SX$code"); addProperty("tel", "13912345678")
            addProperty("payType", 0)
        })

    private fun settlement(name: String = "星空娱乐", number: String = "6222020000001234") =
        store.insert("settlements", JsonObject().apply {
            // shopId is stored here as a string, unlike in orders, and the settlement test looks
            // the row up by that string form.
            addProperty("shopId", shopId().toString()); addProperty("accountName", name)
            addProperty("accountNumber", number); addProperty("status", 1)
        })

    /**
     * The WeChat option must show its scan prompt. The records screen must show a total of 累计
     * ￥20,000.00, although nothing in this test seeds orders.
     */
    @Test
    fun collectPaymentAndCollectionRecordsOpenFromTheirMenuEntries() {
        val main = Merchant.home("收款店")
        val pay = Merchant.openMenu(main, "收款")
        pay.findViewById<View>(R.id.fpw_wechat).performClick()
        Screen.run(500)
        Screen.assertShows(pay, "微信扫码付款")
        pay.finish()
        Screen.run(300)
        val records = Merchant.openMenu(main, "收款记录")
        Screen.assertShows(records, "累计 ￥20,000.00")
    }

    /**
     * Seeds type 1 orders 1, 10 and 400 days back, a type 2 order 2 days back, and one order for
     * another shop. The default total is 88.5 + 120 + 50 = 258.50, so the opening view covers the
     * 400-day order and leaves out both the type 2 order and the other shop's order.
     */
    @Test
    fun ordersListByRangeAndCategoryWithTheirTotalAndOpenTheirDetail() {
        val main = Merchant.home("订单店")
        order("A1", 1, 88.5, 1); order("A2", 1, 120.0, 10); order("A3", 1, 50.0, 400)
        order("C1", 2, 30.0, 2)
        order("X1", 1, 999.0, 1, shop = shopId() + 1000)
        val orders = Merchant.openMenu(main, "订单管理")
        Screen.assertShows(orders, "累计 ￥258.50")

        Screen.click(orders, "所有")
        Screen.pick(2) // 最近7天
        Screen.run(800)
        // Within seven days only A1, one day back, remains at 88.50; A2, ten days back, drops out.
        Screen.assertShows(orders, "累计 ￥88.50")
        assertFalse(Screen.has(orders, "￥120.00"))

        Screen.click(orders, "门票")
        Screen.pick(1) // 优惠券
        Screen.click(orders, "查询")
        Screen.run(800)
        // With category index 1 and the seven-day range, only C1 is left: type 2, two days back,
        // 30.00.
        Screen.assertShows(orders, "累计 ￥30.00")

        Screen.click(orders, "￥30.00")
        Screen.run(1000)
        Screen.assertShows(orders, "C1")
        Screen.assertShows(orders, "优惠券")
        Screen.assertShows(orders, "玩家C1")
    }

    @Test
    fun aWithdrawalLowersTheBalanceAndShowsInTheRecordsByMonth() {
        val main = Merchant.home("提现店")
        order("W1", 1, 500.0, 3)
        settlement()
        // MONTH is zero-based, so 2 here is March of last year.
        val cal = Calendar.getInstance().apply { add(Calendar.YEAR, -1); set(Calendar.MONTH, 2) }
        store.insert("withdrawals", JsonObject().apply {
            addProperty("shopId", shopId()); addProperty("source", 1); addProperty("amount", 50.0)
            addProperty("accountName", "星空娱乐"); addProperty("accountNumber", "6222020000001234")
            addProperty("creation", SimpleDateFormat("yyyy-MM").format(cal.time) + "-15 10:00:00")
            addProperty("modified", SimpleDateFormat("yyyy-MM").format(cal.time) + "-16 10:00:00"); addProperty("status", 2)
        })
        val withdraw = Merchant.openMenu(main, "提现")
        // 450.00 is the 500.00 order minus the earlier 50.00 withdrawal.
        Screen.assertShows(withdraw, "可提现金额  ￥450.00")

        Screen.click(withdraw, "微信提现")
        Screen.run(800)
        Screen.assertShows(withdraw, "微信账户提现")
        Screen.assertShows(withdraw, "星空娱乐")
        withdraw.findViewById<EditText>(R.id.fwg_amount).setText("200")
        Screen.click(withdraw, "提现")
        Screen.run(1200)
        // Withdrawing 200 leaves 450 − 200 = 250.00. Exactly one status-1 row for this shop must
        // hold the 200.
        Screen.assertShows(withdraw, "可提现金额  ￥250.00")
        val saved = store.find("withdrawals") { it["shopId"].asLong == shopId() && it["status"].asInt == 1 }
        assertEquals(1, saved.size)
        assertEquals(200.0, saved[0]["amount"].asDouble, 0.001)

        Screen.click(withdraw, "提现记录")
        Screen.run(1000)
        Screen.assertShows(withdraw, "¥200.00")
        Screen.assertShows(withdraw, "¥50.00")
        withdraw.findViewById<View>(R.id.fwr_month).performClick()
        Screen.run(300)
        val thisMonth = Calendar.getInstance()
        // thisMonth[Calendar.MONTH] is zero-based, so January is 0.
        Screen.pick(2, thisMonth[Calendar.MONTH]) // this year, this month
        Screen.run(1000)
        Screen.assertShows(withdraw, "¥200.00")
        // The 50.00 withdrawal from March of last year falls outside this month and disappears.
        assertFalse(Screen.has(withdraw, "¥50.00"))

        Screen.click(withdraw, "¥200.00")
        Screen.run(800)
        Screen.assertShows(withdraw, "提现金额\n￥200.00")
        Screen.assertShows(withdraw, "处理中")
    }

    /**
     * No settlement row is seeded, so the account reads 未知账户. Asking for 100 against the 80.00
     * available sends nothing. Sending the full 80.00 is then refused with a toast, and no
     * withdrawal is stored for the shop.
     */
    @Test
    fun aWithdrawalNeedsAnAmountWithinTheBalanceAndASettlementAccount() {
        val main = Merchant.home("无卡店")
        order("N1", 1, 80.0, 2)
        val withdraw = Merchant.openMenu(main, "提现")
        Screen.click(withdraw, "支付宝提现")
        Screen.run(800)
        Screen.assertShows(withdraw, "支付宝账户提现")
        Screen.assertShows(withdraw, "未知账户")
        val amount = withdraw.findViewById<EditText>(R.id.fwg_amount)
        amount.setText("100") // more than the 80.00 available: nothing is sent
        Screen.click(withdraw, "提现")
        Screen.run(800)
        amount.setText("")
        Screen.click(withdraw, "全部提现")
        // 全部提现 fills in the whole available amount with two decimals.
        assertEquals("80.00", amount.text.toString())
        Screen.click(withdraw, "提现")
        Screen.run(1200)
        assertEquals("请先设置结算银行卡", ShadowToast.getTextOfLatestToast())
        assertTrue(store.find("withdrawals") { it["shopId"].asLong == shopId() }.isEmpty())
    }

    /**
     * Filling every field and submitting writes one settlements row. Each stored field must equal
     * the value the chosen option maps to, and the branch is stored by its id rather than its
     * name.
     */
    @Test
    fun theSettlementBankAccountIsSavedAndShownWhenReopened() {
        val main = Merchant.home("结算店")
        val withdraw = Merchant.openMenu(main, "提现")
        Screen.click(withdraw, "结算银行卡")
        Screen.run(1000)
        Screen.click(withdraw, "提交") // nothing chosen yet
        assertEquals("请选择账户类型", ShadowToast.getTextOfLatestToast())

        Screen.click(withdraw, "账户类型")
        Screen.pick(1) // 对公账户
        Screen.click(withdraw, "开户地区")
        val wheels = Screen.all<WheelView>(Screen.top(withdraw))
        // The first wheel's currentItem is set directly instead of being scrolled. The choice is
        // then confirmed with dlp_ok on the latest dialog.
        wheels[0].currentItem = 1 // 上海市
        ShadowDialog.getLatestDialog().findViewById<View>(com.valbetor.core.R.id.dlp_ok).performClick()
        Screen.run(300)
        Screen.click(withdraw, "开户银行")
        Screen.run(1000)
        Screen.click(withdraw, "招商银行")
        Screen.run(800)
        Screen.click(withdraw, "卡类型")
        Screen.pick(1) // 借记卡
        Screen.click(withdraw, "开户支行")
        Screen.run(1000)
        Screen.click(withdraw, "招商银行上海分行营业部")
        Screen.run(800)
        withdraw.findViewById<EditText>(R.id.fbs_register_name).setText("星空娱乐有限公司")
        withdraw.findViewById<EditText>(R.id.fbs_bank_number).setText("6214830000001234")
        Screen.click(withdraw, "提交")
        Screen.run(1200)

        val account = store.first("settlements") { it["shopId"].asString == shopId().toString() }
        assertEquals(74, account["accountType"].asInt)
        assertEquals("上海市 上海市", account["bankAddress"].asString)
        assertEquals("招商银行", account["bankName"].asString)
        assertEquals("308290003020", account["bankBranchId"].asString)
        assertEquals("DC", account["accountDc"].asString)

        // After submitting, the entry's label gains （审核中）. Reopening it must show every saved
        // choice and the card number.
        Screen.click(withdraw, "结算银行卡（审核中）")
        Screen.run(1000)
        for (shown in listOf("对公账户", "上海市 上海市", "招商银行", "借记卡", "招商银行上海分行营业部", "审核中")) {
            Screen.assertShows(withdraw, shown)
        }
        assertEquals("6214830000001234", withdraw.findViewById<EditText>(R.id.fbs_bank_number).text.toString())
    }
}
