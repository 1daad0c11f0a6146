/*
 * Robolectric tests that drive the merchant app's staff, pay slip, DM score and commission screens
 * through their visible texts and view ids. Each test seeds records straight into the test
 * backend's store with the staff, session and score helpers, then checks the outcome both on
 * screen and in that store. Every test starts from cleared preferences and cache data, opens a
 * shop's home with Merchant.home, and opens a menu entry. Actions are followed by Screen.run
 * before the next check. The row, rows, names and commissions helpers read the shown lists that
 * carry the core rv id.
 */
package com.valbetor.shanxian.b

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPStaticUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.provider.Provider
import com.valbetor.shanxian.b.view.employee.EmployeeSalaryItemFragment
import com.valbetor.shanxian.model.StaffBean
import com.valbetor.shanxian.model.StaffPermissionBean
import com.valbetor.testing.Merchant
import com.valbetor.testing.Screen
import com.valbetor.testing.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.YearMonth

@RunWith(RobolectricTestRunner::class)
class StaffTest {
    /**
     * A getter rather than a stored value, so each use asks TestBackend.server for its store at
     * that moment instead of keeping one fetched when the test object was built.
     */
    private val store get() = TestBackend.server.store()
    /**
     * Fixed once per test instance, and JUnit makes a new instance for each test, so every seeded
     * date and expected range in one test counts from the same day.
     */
    private val today = LocalDate.now()

    @Before
    fun freshInstall() {
        // Clears the saved preferences (true commits them synchronously) and Provider.cacheData
        // before each test, so values saved by an earlier test do not carry over.
        SPStaticUtils.clear(true)
        Provider.cacheData.clear(true)
    }

    @Test
    fun employeeAddedWithSmsCodeIsListed() {
        val screen = Merchant.openMenu(Merchant.home("员工店"), "员工管理")
        Screen.click(screen, "添加员工")
        val tel = "13712340001"
        screen.findViewById<EditText>(R.id.fea_phone).setText(tel)
        Screen.click(screen, "获取验证码")
        Screen.run(600)
        // The code is not known in advance: it is read from the test server's last code for this
        // number, after a wait for the request.
        screen.findViewById<EditText>(R.id.fea_verify).setText(TestBackend.server.lastCode(tel))
        Screen.click(screen, "添加")
        Screen.run(1500)

        // The record is found by phone number; the checks then expect it to belong to the shop
        // that Merchant.home opened and to show as a list row.
        val staff = store.first("staff") { it.get("tel").asString == tel }
        assertEquals(Provider.shopId.toLong(), staff.get("shopId").asLong)
        assertNotNull("the list shows the new employee: ${Screen.texts(screen)}", row(screen, tel))
    }

    @Test
    fun employeesFilterSearchSwitchesRemoveAndRecover() {
        val main = Merchant.home("员工店")
        val shopId = Provider.shopId.toLong()
        // A full-time employee (partTimeStatus 0) and a part-time one (1), so the type filter has
        // something to tell apart.
        val zhao = staff(shopId, "13700000011", "小赵", 0)
        val qian = staff(shopId, "13700000012", "小钱", 1)
        val screen = Merchant.openMenu(main, "员工管理")
        assertEquals(listOf("小赵", "小钱"), names(screen))
        assertEquals("兼职", row(screen, "小钱")!!.findViewById<TextView>(R.id.ies_type).text.toString())

        Screen.click(screen, "全部")
        // Filter option 2 is expected to leave only the part-timer 小钱.
        Screen.pick(2)
        Screen.run(800)
        assertEquals(listOf("小钱"), names(screen))
        Screen.click(screen, "兼职")
        // The filter button now reads 兼职; option 0 goes back to the unfiltered list before the
        // search.
        Screen.pick(0)
        Screen.run(800)
        screen.findViewById<View>(R.id.fep_search).performClick()
        Screen.run(300)
        // The search box sits in a dialog on top of the activity, so it is looked up there by the
        // core di_input id.
        val input = Screen.top(screen).findViewById<EditText>(com.valbetor.core.R.id.di_input)
        // 0011 occurs in 小赵's number 13700000011 but not in 小钱's 13700000012, so only 小赵 should
        // remain.
        input.setText("0011")
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        Screen.run(800)
        assertEquals(listOf("小赵"), names(screen))

        // Tapping the type label switches 小赵 from full-time to part-time: 0 becomes 1 in the
        // store, and the label changes.
        row(screen, "小赵")!!.findViewById<View>(R.id.ies_type).performClick()
        Screen.run(800)
        assertEquals(1, store.get("staff", zhao).get("partTimeStatus").asInt)
        assertEquals("兼职", row(screen, "小赵")!!.findViewById<TextView>(R.id.ies_type).text.toString())
        // Only 小赵 is listed, so the text click can only hit his button; 小钱's customerService
        // staying 0 shows that a single record changed.
        Screen.click(screen, "指定为客服")
        Screen.run(800)
        assertEquals(1, store.get("staff", zhao).get("customerService").asInt)
        assertNotNull(Screen.find(screen, "取消客服"))
        assertEquals(0, store.get("staff", qian).get("customerService").asInt)

        // remove the one employee the search shows (the list's last row), then recover them from the deleted tab
        Screen.click(screen, "移除")
        Screen.run(800)
        // Removal only sets status to 1 and keeps the record, which lets the deleted tab bring it
        // back.
        assertEquals(1, store.get("staff", zhao).get("status").asInt)
        assertEquals(emptyList<String>(), names(screen))
        Screen.click(screen, "已删除")
        Screen.run(1000)
        assertEquals(listOf("小赵"), names(screen))
        Screen.click(screen, "恢复")
        Screen.run(800)
        assertEquals(0, store.get("staff", zhao).get("status").asInt)
        // After recovery the deleted tab is empty. The in-service tab then lists 小赵 alone, so the
        // search text still applies.
        assertEquals(emptyList<String>(), names(screen))
        Screen.click(screen, "在职")
        Screen.run(800)
        assertEquals(listOf("小赵"), names(screen))
    }

    @Test
    fun wageRulesSavedForTheChosenEmployeesShowInTheList() {
        val main = Merchant.home("员工店")
        val shopId = Provider.shopId.toLong()
        val a = staff(shopId, "13700000021", "阿甲", 0)
        val b = staff(shopId, "13700000022", "阿乙", 0)
        // 阿丙 is left unticked as the control whose wage must stay 0.
        val c = staff(shopId, "13700000023", "阿丙", 0)
        val screen = Merchant.openMenu(main, "员工管理")
        // Ticking the row checkboxes chooses which employees the batch page receives.
        row(screen, "阿甲")!!.findViewById<CompoundButton>(R.id.ies_check).performClick()
        Screen.run(100)
        row(screen, "阿乙")!!.findViewById<CompoundButton>(R.id.ies_check).performClick()
        Screen.run(100)
        Screen.click(screen, "批量设置")
        Screen.run(500)
        // The batch page names the chosen employees, joined by a comma with no space, in the order
        // they were ticked.
        assertEquals("阿甲,阿乙", screen.findViewById<TextView>(R.id.feb_employees).text.toString())
        screen.findViewById<EditText>(R.id.feb_money).setText("3000")
        screen.findViewById<EditText>(R.id.feb_salary).setText("500")
        screen.findViewById<CompoundButton>(R.id.feb_open_people).isChecked = true
        screen.findViewById<EditText>(R.id.feb_people_commission).setText("10")
        Screen.click(screen, "保存")
        Screen.run(1500)

        for (id in listOf(a, b)) {
            // Wage fields are stored as strings, so they are compared as text.
            assertEquals("3000", store.get("staff", id).get("baseWage").asString)
            assertEquals("10", store.get("staff", id).get("peopleCommission").asString)
        }
        assertEquals("0", store.get("staff", c).get("baseWage").asString)
        // Only the start of the wage text is checked, so whatever follows 元 is ignored.
        assertTrue(row(screen, "阿甲")!!.findViewById<TextView>(R.id.ies_money).text.startsWith("3000 元"))
        assertTrue(row(screen, "阿乙")!!.findViewById<TextView>(R.id.ies_money).text.startsWith("3000 元"))
        assertTrue(row(screen, "阿丙")!!.findViewById<TextView>(R.id.ies_money).text.startsWith("0 元"))
    }

    @Test
    fun permissionsSavedAreCheckedWhenReopened() {
        val main = Merchant.home("员工店")
        val id = staff(Provider.shopId.toLong(), "13700000031", "阿丁", 0)
        val screen = Merchant.openMenu(main, "员工管理")
        row(screen, "阿丁")!!.findViewById<View>(R.id.ies_permission).performClick()
        Screen.run(1200)
        // The permission page must list these top-level entries and their sub-entries before
        // anything is clicked; each entry text also serves as the failure message.
        for (entry in listOf("门店管理", "会员与员工", "会员管理", "员工管理")) assertNotNull(entry, Screen.find(screen, entry))
        Screen.click(screen, "会员管理")
        Screen.click(screen, "DM评分")
        Screen.click(screen, "保存")
        Screen.run(1200)
        // The two clicked entries are expected to be saved as exactly these menu ids, in this
        // order.
        assertEquals(listOf(15L, 18L), store.get("staff", id).getAsJsonArray("menuArr").map { it.asLong })
        // the app's back press first hides a soft keyboard, which Robolectric reports as shown: go back as the title bar's arrow does
        Navigation.findNavController(screen, com.valbetor.core.R.id.an_fragment).navigateUp()
        Screen.run(1000)

        row(screen, "阿丁")!!.findViewById<View>(R.id.ies_permission).performClick()
        Screen.run(1200)
        // On reopening, the checked state is read from the permission list's adapter data, so
        // entries outside the visible rows count too.
        val tree = (screen.findViewById<RecyclerView>(R.id.fes_rv).adapter as BaseRvAdapter<*>).data.map { it as StaffPermissionBean }
        // Only the two entries clicked before saving may come back checked; their parent entries
        // stay unchecked.
        assertEquals(listOf("会员管理", "DM评分"), tree.filter { it.isCheck }.map { it.menu })
    }

    @Test
    fun paySlipShowsTheMonthsWage() {
        val main = Merchant.home("员工店")
        val shopId = Provider.shopId.toLong()
        // extra adds a base wage of 3000, a bonus of 500, a per-person commission of 10 and a
        // fixed 50 per session.
        val id = staff(shopId, "13700000041", "阿戊", 0,
            ""","baseWage":"3000","bonus":"500","peopleStatus":1,"peopleCommission":"10","groupFixStatus":1,"groupFixCommission":"50"""")
        // LocalDateTime prints a whole hour without seconds, as …T14:00. So T becomes a space and
        // :00 is added, giving the yyyy-MM-dd HH:mm:ss form that session needs. Both sessions fall
        // today, within the current month.
        session(shopId, id, today.atTime(14, 0).toString().replace('T', ' ') + ":00", 6)
        session(shopId, id, today.atTime(19, 0).toString().replace('T', ' ') + ":00", 4)
        val screen = Merchant.openMenu(main, "员工管理")
        Screen.click(screen, "工资明细")
        Screen.run(1500)
        // The page is expected to show the current month as YearMonth prints it, yyyy-MM.
        assertNotNull(Screen.find(screen, YearMonth.now().toString()))
        // The expected figures add up: 6 + 4 = 10 people, 10 × 10 = 100.00 commission, 2 sessions,
        // and a total of 3000 + 500 + 100 + 2 × 50 = 3,700. Amounts show with a thousands comma.
        assertEquals("3,000", screen.findViewById<EditText>(R.id.fsi_basic_money).text.toString())
        assertEquals("10", screen.findViewById<EditText>(R.id.fsi_people).text.toString())
        assertEquals("100.00", screen.findViewById<EditText>(R.id.fsi_people_commission).text.toString())
        assertEquals("2", screen.findViewById<EditText>(R.id.fsi_session).text.toString())
        assertEquals("3,700 元", screen.findViewById<TextView>(R.id.fsi_total).text.toString())
        // closing the pay slip closes its month pages with it
        Navigation.findNavController(screen, com.valbetor.core.R.id.an_fragment).navigateUp()
        Screen.run(1000)
        assertTrue((screen as FragmentActivity).supportFragmentManager.fragments.none { it is EmployeeSalaryItemFragment })
    }

    @Test
    fun dmScoresByDateRange() {
        val main = Merchant.home("评分店")
        val shopId = Provider.shopId.toLong()
        // Scores from today, 5 days ago and 40 days ago, plus one under another shop id that must
        // never show.
        score(shopId, "今天的本", today)
        score(shopId, "五天前的本", today.minusDays(5))
        score(shopId, "旧本", today.minusDays(40))
        score(shopId + 1000, "别店的本", today)
        val screen = Merchant.openMenu(main, "DM评分")
        // By default, all three rows of this shop show, whatever their age.
        assertEquals(3, rows(screen).size)
        Screen.click(screen, "所有")
        // Range option 2 should keep the scores from today and 5 days ago and drop the 40-day-old
        // one.
        Screen.pick(2)
        Screen.click(screen, "查询")
        Screen.run(800)
        // Only the first line of each row's info text, where the play name is expected, is
        // compared.
        val infos = rows(screen).map { it.findViewById<TextView>(R.id.ids_info).text.toString().substringBefore("\n") }
        assertEquals(listOf("今天的本", "五天前的本"), infos)
    }

    @Test
    fun commissionRecordsForTheChosenDates() {
        val main = Merchant.home("提成店")
        val shopId = Provider.shopId.toLong()
        // A per-person commission of 5 makes each session worth 5 times its head count.
        val id = staff(shopId, "13700000051", "阿己", 0, ""","peopleStatus":1,"peopleCommission":"5"""")
        session(shopId, id, "$today 20:00:00", 6)
        session(shopId, id, "${today.minusDays(5)} 20:00:00", 4)
        session(shopId, id, "${today.minusDays(40)} 20:00:00", 2)
        val screen = Merchant.openMenu(main, "提成记录")
        // The default range keeps only today's session, 6 × 5 = ￥30.00; the 4-person session from
        // 5 days ago falls outside it.
        assertEquals(listOf("￥30.00"), commissions(screen))
        Screen.click(screen, "最近3天")
        // Option 1 widens the range to add 4 × 5 = ￥20.00, but it still leaves out the 40-day-old
        // 2-person session.
        Screen.pick(1)
        Screen.click(screen, "查询")
        Screen.run(800)
        assertEquals(listOf("￥30.00", "￥20.00"), commissions(screen))
    }

    @Test
    fun secondTierBelowTheFirstIsRefused() {
        val main = Merchant.home("员工店")
        staff(Provider.shopId.toLong(), "13700000061", "阿庚", 0)
        val screen = Merchant.openMenu(main, "员工管理")
        Screen.click(screen, "设置")
        Screen.run(500)
        // A second value of 3 below the first value of 5 must be refused with a toast. Nothing is
        // saved, so baseWage stays 0 despite the 4000 entered.
        screen.findViewById<EditText>(R.id.feb_input1).setText("5")
        screen.findViewById<EditText>(R.id.feb_input2).setText("3")
        screen.findViewById<EditText>(R.id.feb_money).setText("4000")
        Screen.click(screen, "保存")
        Screen.run(500)
        assertEquals("场次输入错误", ShadowToast.getTextOfLatestToast())
        assertEquals("0", store.first("staff") { it.get("tel").asString == "13700000061" }.get("baseWage").asString)
    }

    @Test
    fun addEmployeeMistakesAreCaughtBeforeOrByTheServer() {
        val screen = Merchant.openMenu(Merchant.home("员工店"), "员工管理")
        Screen.click(screen, "添加员工")
        // A six-digit number fails the phone check before any code is requested.
        screen.findViewById<EditText>(R.id.fea_phone).setText("137123")
        Screen.click(screen, "获取验证码")
        assertEquals("无效的手机号", ShadowToast.getTextOfLatestToast())
        val tel = "13712340062"
        screen.findViewById<EditText>(R.id.fea_phone).setText(tel)
        // Adding without a code is refused by the app itself.
        Screen.click(screen, "添加")
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast())
        Screen.click(screen, "获取验证码")
        Screen.run(600)
        // Enters a code that is sure to differ from the one sent: 111111 if the server sent
        // 000000, else 000000.
        screen.findViewById<EditText>(R.id.fea_verify).setText(if (TestBackend.server.lastCode(tel) == "000000") "111111" else "000000")
        Screen.click(screen, "添加")
        Screen.run(800)
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        // The refusal leaves no staff record for this number.
        assertNull(store.first("staff") { it.get("tel").asString == tel })
    }

    /**
     * Inserts a staff record for the shop and returns its new id. The record is tied to the test
     * server's account for tel, which is made if missing. extra is placed just before the closing
     * brace, so it must begin with a comma and hold whole key/value pairs.
     */
    private fun staff(shopId: Long, tel: String, name: String, partTime: Int, extra: String = ""): Long {
        val user = TestBackend.server.accounts().findOrCreateByTel(tel)
        return store.insert("staff", json("""{"shopId":$shopId,"userId":${user.get("id").asLong},"name":"$name","realName":"","tel":"$tel",
            "sxId":"${user.get("sxId").asString}","avatar":"","status":0,"partTimeStatus":$partTime,"customerService":0,"baseWage":"0","bonus":"0",
            "creation":"$today 09:00:00"$extra}""")).get("id").asLong
    }

    /**
     * time must be in yyyy-MM-dd HH:mm:ss form; peopleNum is the head count the commission tests
     * multiply by.
     */
    private fun session(shopId: Long, staffId: Long, time: String, people: Int) = store.insert("commissions", json(
        """{"shopId":$shopId,"staffId":$staffId,"openTime":"$time","peopleNum":$people,"hours":4}"""))

    private fun score(shopId: Long, play: String, day: LocalDate) = store.insert("dmScores", json(
        """{"shopId":$shopId,"playName":"$play","man":"3","women":"3","scoreTime":"$day 22:00:00","serviceScore":4.5,"skilledScore":5}"""))

    private fun json(s: String): JsonObject = JsonParser.parseString(s).asJsonObject

    /**
     * Counts only rows currently attached to a shown core rv list that hold some text. Unlike
     * names, rows scrolled out of view are left out.
     */
    private fun rows(activity: Activity): List<View> =
        Screen.all<RecyclerView>(activity.window.decorView).filter { it.isShown && it.id == com.valbetor.core.R.id.rv }
            .flatMap { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
            .filter { it.isShown && Screen.texts(it).isNotEmpty() }

    private fun lists(activity: Activity): List<RecyclerView> =
        Screen.all<RecyclerView>(activity.window.decorView).filter { it.isShown && it.id == com.valbetor.core.R.id.rv }

    /** The list row holding a text that contains this, scrolled into view. */
    private fun row(activity: Activity, text: String): View? {
        for (rv in lists(activity)) {
            for (i in 0 until (rv.adapter?.itemCount ?: 0)) {
                // Scrolling to position i and running 50 ms gets that position laid out, because
                // findViewByPosition gives null for a view that is not attached. A position still
                // without a view is skipped.
                rv.scrollToPosition(i)
                Screen.run(50)
                val v = rv.layoutManager?.findViewByPosition(i) ?: continue
                // Matches by substring, so either a name or a full phone number finds the row; the
                // first match wins.
                if (Screen.texts(v).any { it.contains(text) }) return v
            }
        }
        return null
    }

    /**
     * Reads names from the adapters' data, so rows that are not laid out count too. Every shown
     * list must hold StaffBean items, or the cast fails.
     */
    private fun names(activity: Activity) = lists(activity).flatMap { (it.adapter as BaseRvAdapter<*>).data }.map { (it as StaffBean).name }

    /**
     * Rows without an ic_commission view are skipped.
     */
    private fun commissions(activity: Activity) = rows(activity).mapNotNull { it.findViewById<TextView>(R.id.ic_commission)?.text?.toString() }
}
