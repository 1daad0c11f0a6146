/*
 * Tests the bookkeeping screen, opened from the main menu of a newly made store. Bills added
 * through the form appear with signed amounts in the month list and in the statistics tab. Bills
 * saved through MerchantNet can be filtered by category and deleted from their info page. Saving
 * needs both an amount and a category. Each test uses its own store name and reads bills from the
 * fake server's store by the current shopId.
 */
package com.valbetor.shanxian.b

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.SPStaticUtils
import com.valbetor.core.provider.Provider
import com.valbetor.network.MerchantNet
import com.valbetor.shanxian.model.SaveBillInfoParams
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class BookkeepingTest {
    @Before
    fun freshInstall() {
        SPStaticUtils.clear(true)
        Provider.cacheData.clear(true)
    }

    /**
     * A getter, so each use reads the server's store afresh.
     */
    private val store get() = TestBackend.server.store()
    /**
     * Parses Provider.shopId as set by Merchant.home, since stored bills carry the shop id as a
     * number.
     */
    private fun shopId() = Provider.shopId.toLong()
    /**
     * Uses the same yyyy-MM-dd form as a bill's stored time, so the two compare as plain strings.
     */
    private val today get() = SimpleDateFormat("yyyy-MM-dd").format(Date())

    /**
     * Opens the add page with the floating button, picks the tab and category, fills amount and
     * remark, then saves. It waits 1500 ms for the list to reload.
     */
    private fun addBill(book: Activity, tab: String, category: String, amount: String, remark: String) {
        book.findViewById<View>(R.id.fb_fab).performClick()
        Screen.run(1000)
        Screen.click(book, tab)
        Screen.click(book, category)
        book.findViewById<EditText>(R.id.fba_amount).setText(amount)
        book.findViewById<EditText>(R.id.fba_remark).setText(remark)
        Screen.click(book, "保存")
        Screen.run(1500)
    }

    @Test
    fun addedBillsShowInTheMonthDetailsAndTheStatistics() {
        val main = Merchant.home("记账店")
        val book = Merchant.openMenu(main, "记账本")
        addBill(book, "支出", "房租", "320.5", "三月房租")
        addBill(book, "收入", "门票", "1200", "周末场")

        val bills = store.find("bills") { it["shopId"].asLong == shopId() }
        assertEquals(2, bills.size)
        // bills[0] is the expense added first.
        assertEquals(today, bills[0]["time"].asString)
        assertEquals("三月房租", bills[0]["remark"].asString)
        // Expenses show with a minus sign and two decimals; incomes show with a plus sign and
        // digit grouping, as in 1,200.
        Screen.assertShows(book, "- ￥320.50")
        Screen.assertShows(book, "+ ￥1,200")
        Screen.assertShows(book, "收入 ¥1,200")

        // the 统计 tab: this month's totals, income rows, then expense rows
        Screen.click(book, "统计")
        Screen.run(1500)
        Screen.assertShows(book, "共收入\n￥1,200")
        Screen.assertShows(book, "￥ 320.50")
        // The only income category holds all of the income, so its share is 100.00%.
        Screen.assertShows(book, "门票（100.00%）")
        Screen.click(book, "支出")
        Screen.run(500)
        Screen.assertShows(book, "房租（100.00%）")
        // After switching to 支出, the income row is no longer shown.
        assertFalse(Screen.has(book, "门票（100.00%）"))
    }

    @Test
    fun billsAreFilteredByCategoryAndDeletedFromTheirInfo() {
        val main = Merchant.home("账单店")
        runBlocking {
            MerchantNet.saveBillInfo(SaveBillInfoParams(1, today, "100", "1", "房租", "押一付三"))
            MerchantNet.saveBillInfo(SaveBillInfoParams(2, today, "60", "101", "门票", "散客"))
            // A zero amount is answered with code 2 and nothing is stored, which is why one bill
            // remains after the delete below.
            assertEquals(2, MerchantNet.saveBillInfo(SaveBillInfoParams(2, today, "0", "101")).code)
        }
        val book = Merchant.openMenu(main, "记账本")
        Screen.run(500)
        Screen.assertShows(book, "- ￥100.00")
        Screen.assertShows(book, "+ ￥60.00")

        Screen.click(book, "全部")
        Screen.run(800)
        Screen.click(book, "门票")
        // Confirms the category filter, so only 门票 bills stay listed.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.lmp_confirm).performClick()
        Screen.run(1000)
        Screen.assertShows(book, "+ ￥60.00")
        assertFalse(Screen.has(book, "- ￥100.00"))

        // Tapping the row opens its info page, where the amount shows without the currency sign.
        Screen.click(book, "+ ￥60.00")
        Screen.run(1000)
        Screen.assertShows(book, "+ 60.00")
        Screen.assertShows(book, "散客")
        Screen.click(book, "删除")
        ShadowDialog.getLatestDialog().findViewById<View>(com.valbetor.core.R.id.ld_confirm).performClick()
        Screen.run(1500)
        // Only the 门票 bill, class 101, is removed.
        assertTrue(store.find("bills") { it["shopId"].asLong == shopId() && it["classId"].asLong == 101L }.isEmpty())
        assertFalse(Screen.has(book, "+ ￥60.00"))
        // The 房租 expense is untouched.
        assertEquals(1, store.find("bills") { it["shopId"].asLong == shopId() }.size)
    }

    @Test
    fun aBillNeedsAnAmountAndACategory() {
        val main = Merchant.home("空账店")
        val book = Merchant.openMenu(main, "记账本")
        book.findViewById<View>(R.id.fb_fab).performClick()
        Screen.run(1000)
        // An empty form fails on the amount first.
        Screen.click(book, "保存")
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast())
        book.findViewById<EditText>(R.id.fba_amount).setText("50")
        Screen.run(600) // a second tap within 500 ms is ignored
        Screen.click(book, "保存")
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast())
        // Neither of the refused saves stored a bill.
        assertTrue(store.find("bills") { it["shopId"].asLong == shopId() }.isEmpty())
    }
}
