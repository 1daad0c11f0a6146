/*
 * Drives the member and super-V screens against TestBackend. Rows are seeded straight into the
 * backend store as JSON, screens are opened through Merchant, and results are checked both on
 * screen and back in the store. The tests cover adding a member with an SMS code, sorting,
 * filtering, search, level and remark edits, opening chat, balance top-ups and deductions with
 * their fund tabs, played scripts, the super-V and free lists, and input errors. The helpers
 * member, charge, play and superV write store rows. The helpers rows, row, loaded and names read
 * the shown lists whose id is the core rv.
 */
package com.valbetor.shanxian.b

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPStaticUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.provider.Provider
import com.valbetor.core.view.NavActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MemberTest {
    /**
     * store is a getter, so each use calls TestBackend.server.store() again instead of holding a
     * store captured when the test object was built.
     */
    private val store get() = TestBackend.server.store()

    @Before
    fun freshInstall() {
        SPStaticUtils.clear(true)
        Provider.cacheData.clear(true)
    }

    /**
     * Adds a member through the screen. The code typed in is the one the backend recorded last for
     * that phone, so no fixed code is needed.
     */
    @Test
    fun memberAddedWithPhoneAndCodeIsListed() {
        val screen = Merchant.openMenu(Merchant.home("会员店"), "会员管理")
        Screen.click(screen, "添加会员")
        val tel = "13912340001"
        screen.findViewById<EditText>(R.id.fva_phone).setText(tel)
        Screen.click(screen, "获取验证码")
        Screen.run(600)
        screen.findViewById<EditText>(R.id.fva_verify).setText(TestBackend.server.lastCode(tel))
        Screen.click(screen, "添加")
        Screen.run(1200)

        val member = store.first("members") { it.get("tel").asString == tel }
        // The new member must be stored under the signed-in store's id, compared as a Long.
        assertEquals(Provider.shopId.toLong(), member.get("shopId").asLong)
        // The failure message carries every text on the screen, so a miss shows what the list held
        // instead.
        assertNotNull("the list shows the new member: ${Screen.texts(screen)}", row(screen, tel))
    }

    @Test
    fun memberListSearchesFiltersSetsLevelAndRemarkAndOpensChat() {
        val main = Merchant.home("会员店")
        val shopId = Provider.shopId.toLong()
        // anna keeps the userId returned by member, so the charge below applies to 安娜 only; 贝拉
        // gets none.
        val anna = member(shopId, "13900000011", "安娜", "2026-01-01 10:00:00")
        member(shopId, "13900000012", "贝拉", "2026-02-01 10:00:00")
        charge(shopId, anna)
        val screen = Merchant.openMenu(main, "会员管理")
        assertNotNull(row(screen, "安娜"))
        assertNotNull(row(screen, "贝拉"))
        // newest first when sorted by time
        Screen.click(screen, "加入时间")
        Screen.run(800)
        // 贝拉 was created on 2026-02-01, after 安娜 on 2026-01-01, so newest-first puts her on top.
        assertEquals(listOf("贝拉", "安娜"), names(screen))

        Screen.click(screen, "全部")
        Screen.pick(1)
        Screen.run(800)
        // Only 安娜 has a memberCharges row, so she is the only one left after filter index 1.
        assertEquals(listOf("安娜"), names(screen))
        Screen.click(screen, "充值会员")
        // Choosing index 0 from the filter, now labelled 充值会员, comes before the search.
        Screen.pick(0)
        Screen.run(800)

        screen.findViewById<View>(R.id.fmv_search).performClick()
        Screen.run(300)
        val input = Screen.top(screen).findViewById<EditText>(com.valbetor.core.R.id.di_input)
        input.setText("贝")
        // IME_ACTION_SEND submits the keyword 贝, which only 贝拉 matches.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        Screen.run(800)
        assertEquals(listOf("贝拉"), names(screen))

        row(screen, "贝拉")!!.findViewById<View>(R.id.imv_btn_level).performClick()
        Screen.run(300)
        Screen.pick(2)
        Screen.run(800)
        // Level choice 2 must show as 白金会员 on the row and be stored as level 2.
        assertEquals("白金会员", row(screen, "贝拉")!!.findViewById<TextView>(R.id.imv_vip_type).text.toString())
        assertEquals(2, store.first("members") { it.get("nickName").asString == "贝拉" }.get("level").asInt)

        row(screen, "贝拉")!!.findViewById<View>(R.id.imv_name).performClick()
        Screen.run(300)
        Screen.top(screen).findViewById<EditText>(R.id.fvr_input).setText("爱玩恐怖本")
        Screen.top(screen).findViewById<View>(R.id.fvr_ok).performClick()
        Screen.run(800)
        assertEquals("爱玩恐怖本", store.first("members") { it.get("nickName").asString == "贝拉" }.get("note").asString)

        row(screen, "贝拉")!!.findViewById<View>(R.id.imv_comment).performClick()
        // The chat start is looked for on the activity first and then on the application, so
        // either way of starting it is found.
        val chat = shadowOf(screen).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.valbetor.shanxian.im.view.chat.ChatActivity", chat.component!!.className)
        // c-bella is the msgId that member gives 贝拉 alone. The chat must receive it as targetId
        // inside the NavActivity argument bundle.
        assertEquals("c-bella", chat.getBundleExtra(NavActivity.NAV_ARGUMENT_KEY)?.getString("targetId"))
    }

    /**
     * Tops up 100 actual plus 20 given, then deducts 30. It checks the sheet, the store and the
     * row, then the 充值记录 and 扣款记录 tabs.
     */
    @Test
    fun balanceAddedAndDeductedShowsInEachFundsTab() {
        val main = Merchant.home("会员店")
        val userId = member(Provider.shopId.toLong(), "13900000021", "卡拉", "2026-01-01 10:00:00")
        val screen = Merchant.openMenu(main, "会员管理")

        row(screen, "卡拉")!!.findViewById<View>(R.id.imv_btn_balance).performClick()
        Screen.run(300)
        Screen.top(screen).findViewById<EditText>(R.id.fbs_input_actual).setText("100")
        Screen.top(screen).findViewById<EditText>(R.id.fbs_input_give).setText("20")
        Screen.click(screen, "增加余额")
        Screen.run(800)
        row(screen, "卡拉")!!.findViewById<View>(R.id.imv_btn_balance).performClick()
        Screen.run(300)
        // 100 + 20 = 120, shown with two decimals and the unit.
        assertEquals("120.00 元", Screen.top(screen).findViewById<TextView>(R.id.fbs_balance).text.toString())
        Screen.top(screen).findViewById<EditText>(R.id.fbs_input_actual).setText("30")
        Screen.click(screen, "扣减余额")
        Screen.run(800)
        // 120 − 30 = 90, so the deduction comes out of the combined actual-plus-given balance.
        assertEquals(90.0, store.first("members") { it.get("userId").asLong == userId }.get("balance").asDouble, 0.001)
        // contains is used because the row text also carries more than the amount.
        assertTrue(row(screen, "卡拉")!!.findViewById<TextView>(R.id.imv_money_time).text.contains("90.0"))

        row(screen, "卡拉")!!.findViewById<View>(R.id.imv_btn_funding).performClick()
        Screen.run(1200)
        assertTrue(Screen.texts(screen).containsAll(listOf("充值", "线下商户消费", "现金", "余额")))
        Screen.click(screen, "充值记录")
        Screen.run(1000)
        assertTrue(Screen.texts(screen).containsAll(listOf("￥100.00", "￥20.00", "￥120.00")))
        Screen.click(screen, "扣款记录")
        Screen.run(1000)
        assertTrue(Screen.texts(screen).containsAll(listOf("￥30.00", "￥90.00")))
    }

    /**
     * Seeds two plays of script 7 and one of script 9 for 黛西, plus one play under userId + 1000
     * that must not appear.
     */
    @Test
    fun playedScriptsOfAMemberAreListed() {
        val main = Merchant.home("会员店")
        val shopId = Provider.shopId.toLong()
        val userId = member(shopId, "13900000031", "黛西", "2026-01-01 10:00:00")
        play(shopId, userId, 7, "雾隐山庄", "2026-03-01 20:00:00")
        play(shopId, userId, 7, "雾隐山庄", "2026-03-08 20:00:00")
        play(shopId, userId, 9, "长安十二时辰", "2026-03-02 20:00:00")
        play(shopId, userId + 1000, 11, "别人的本", "2026-03-02 20:00:00")
        val screen = Merchant.openMenu(main, "会员管理")
        row(screen, "黛西")!!.findViewById<View>(R.id.imv_btn_played).performClick()
        Screen.run(1200)
        val texts = Screen.texts(screen)
        assertTrue(texts.toString(), texts.containsAll(listOf("雾隐山庄", "长安十二时辰")))
        assertFalse(texts.contains("别人的本"))
        // The two sessions of 雾隐山庄 show as one entry.
        assertEquals(1, texts.count { it == "雾隐山庄" })
    }

    /**
     * Seeds three rows for this store and one for another store. freeSign 1 marks the two rows on
     * the free list, and sort index 3 must keep the same two rows.
     */
    @Test
    fun superVListAndFreeListWithSort() {
        val main = Merchant.home("超V店")
        val shopId = Provider.shopId.toLong()
        superV(shopId, "甲", 0, 10)
        superV(shopId, "乙", 1, 30)
        superV(shopId, "丙", 1, 20)
        superV(shopId + 1000, "外店", 1, 99)
        val screen = Merchant.openMenu(main, "超V管理")
        // loaded counts adapter data rather than views, so rows not laid out yet still count.
        assertEquals(3, loaded(screen))
        Screen.click(screen, "免单列表")
        Screen.run(800)
        assertEquals(2, loaded(screen))
        Screen.click(screen, "全部")
        Screen.pick(3)
        Screen.run(800)
        assertEquals("粉丝数优先", screen.findViewById<TextView>(R.id.fvm_filter).text.toString())
        assertEquals(2, loaded(screen))
    }

    @Test
    fun mistakesAreCaughtBeforeOrByTheServer() {
        val main = Merchant.home("会员店")
        member(Provider.shopId.toLong(), "13900000041", "艾拉", "2026-01-01 10:00:00")
        val screen = Merchant.openMenu(main, "会员管理")
        // deducting more than the balance is refused on the screen
        row(screen, "艾拉")!!.findViewById<View>(R.id.imv_btn_balance).performClick()
        Screen.run(300)
        Screen.top(screen).findViewById<EditText>(R.id.fbs_input_actual).setText("5")
        Screen.click(screen, "扣减余额")
        Screen.run(500)
        // A new member's balance is 0, so deducting 5 is refused with a toast and no memberDeducts
        // row is written.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast())
        assertTrue(store.list("memberDeducts").isEmpty())
        Screen.dismissDialog()

        Screen.click(screen, "添加会员")
        screen.findViewById<EditText>(R.id.fva_phone).setText("1391234")
        Screen.click(screen, "获取验证码")
        // A seven-digit number is refused before any code is requested, so the backend holds no
        // code for it.
        assertEquals("无效的手机号码", ShadowToast.getTextOfLatestToast())
        assertNull(TestBackend.server.lastCode("1391234"))

        val tel = "13912340042"
        screen.findViewById<EditText>(R.id.fva_phone).setText(tel)
        Screen.run(600)
        Screen.click(screen, "获取验证码")
        Screen.run(600)
        // Types a code that differs from the one sent: 111111 if the server sent 000000, otherwise
        // 000000. The entry is therefore wrong whatever was issued.
        screen.findViewById<EditText>(R.id.fva_verify).setText(if (TestBackend.server.lastCode(tel) == "000000") "111111" else "000000")
        Screen.click(screen, "添加")
        Screen.run(800)
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        assertNull(store.first("members") { it.get("tel").asString == tel })
        // The add button is still found, so the add form stays open after the refused code.
        assertNotNull(screen.findViewById<View>(R.id.fva_add))
    }

    /**
     * Creates or reuses the backend account for tel, inserts a member row for it and returns the
     * account id. sxId is 10000000 + userId, so userId 5 gives 10000005. msgId is c-bella for 贝拉
     * and c followed by the userId otherwise. Values are pasted into the JSON text unescaped, so
     * names and phones must not hold a double quote.
     */
    private fun member(shopId: Long, tel: String, name: String, creation: String): Long {
        val userId = TestBackend.server.accounts().findOrCreateByTel(tel).get("id").asLong
        store.insert("members", json("""{"shopId":$shopId,"userId":$userId,"tel":"$tel","nickName":"$name","sxId":"${10000000 + userId}",
            "level":0,"levelName":"普通会员","note":"","balance":0,"creation":"$creation","activeTime":"$creation","source":"门店添加",
            "msgId":"${if (name == "贝拉") "c-bella" else "c$userId"}"}"""))
        return userId
    }

    /**
     * One top-up of 50 with nothing given, which is enough to list the member under the 充值会员
     * filter.
     */
    private fun charge(shopId: Long, userId: Long) = store.insert("memberCharges", json(
        """{"shopId":$shopId,"userId":$userId,"money":50,"giveMoney":0,"totalMoney":50,"creation":"2026-01-02 10:00:00"}"""))

    private fun play(shopId: Long, userId: Long, playId: Long, name: String, time: String) = store.insert("memberPlays", json(
        """{"shopId":$shopId,"userId":$userId,"playId":$playId,"name":"$name","manNum":3,"womenNum":3,"playTime":"$time"}"""))

    private fun superV(shopId: Long, name: String, free: Int, fans: Int) = store.insert("superV", json(
        """{"shopId":$shopId,"userId":${fans + 500},"nickName":"$name","freeSign":$free,"fans":$fans}"""))

    private fun json(s: String): JsonObject = JsonParser.parseString(s).asJsonObject

    /**
     * Collects the children of every shown RecyclerView with the core rv id. It keeps only shown
     * children that hold some text, so hidden or empty rows are dropped. Unlike loaded, only rows
     * that are laid out count.
     */
    private fun rows(activity: Activity): List<View> =
        Screen.all<RecyclerView>(activity.window.decorView).filter { it.isShown && it.id == com.valbetor.core.R.id.rv }
            .flatMap { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
            .filter { it.isShown && Screen.texts(it).isNotEmpty() }

    /** The shown list row holding a text that contains this. */
    private fun row(activity: Activity, text: String): View? = rows(activity).firstOrNull { r -> Screen.texts(r).any { it.contains(text) } }

    /** How many rows the list holds. */
    private fun loaded(activity: Activity) =
        Screen.all<RecyclerView>(activity.window.decorView).filter { it.isShown && it.id == com.valbetor.core.R.id.rv }.sumOf { (it.adapter as BaseRvAdapter<*>).data.size }

    /**
     * Reads imv_name from each row in on-screen order and skips rows without one.
     */
    private fun names(activity: Activity) = rows(activity).mapNotNull { it.findViewById<TextView>(R.id.imv_name)?.text?.toString() }
}
