/*
 * Exercises the schedule screens through Robolectric: the weekly template form, the special-date
 * template form, and the board that lays sessions out in half-hour cells per room. Each test first
 * adds a room through the app's network call, since the forms and the board need a room to pick.
 * It then checks what is shown and what the test backend stored in its schedule collections. Start
 * times are stored as one string with a comma after each time.
 */
package com.valbetor.shanxian.b

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPStaticUtils
import com.google.gson.JsonObject
import com.valbetor.core.provider.Provider
import com.valbetor.core.view.NavActivity
import com.valbetor.network.MerchantNet
import com.valbetor.shanxian.b.view.adapter.CalendarAdapter
import com.valbetor.shanxian.b.view.schedule.ScheduleManageItemFragment
import com.valbetor.shanxian.model.ScheduleWeekParams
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
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class ScheduleTest {
    @Before
    fun freshInstall() {
        SPStaticUtils.clear(true)
        Provider.cacheData.clear(true)
    }

    /**
     * A getter, so each use asks the backend for its store again.
     */
    private val store get() = TestBackend.server.store()

    /** A room of the signed-in merchant's store, added through the app's own call; its id. */
    private fun addRoom(name: String): String =
        runBlocking { MerchantNet.addRoom(name, "6", 1, TestBackend.server.baseUrl() + "/files/photo/1/room.jpg", "").data!! }

    /** On the schedule setting screen: picks the room in the room sheet. */
    private fun pickRoom(nav: Activity, name: String) {
        // Opens the room sheet and taps the room by its shown name.
        nav.findViewById<View>(R.id.fsw_box_name).performClick()
        Screen.run(1000)
        Screen.click(nav, name)
    }

    @Test
    fun weeklyTemplateIsSavedAndListedUnderItsWeekday() {
        val main = Merchant.home("排期剧本杀")
        addRoom("听雨轩")
        val nav = Merchant.openMenu(main, "排期模板")
        assertEquals(R.navigation.nav_schedule, nav.intent.getIntExtra(NavActivity.NAV_KEY, 0))
        Screen.click(nav, "每周")
        Screen.run(500)
        nav.findViewById<View>(R.id.fs_fab).performClick()
        Screen.run(800)

        pickRoom(nav, "听雨轩")
        // start times run from midnight to half past eleven
        assertTrue(Screen.texts(nav).containsAll(listOf("00:00", "23:30")))
        assertFalse(Screen.texts(nav).contains("24:00"))
        // Wednesday and two start times are picked. The remark is typed into its own dialog and
        // sent with the IME send action.
        Screen.click(nav, "周三")
        Screen.click(nav, "19:00")
        Screen.click(nav, "21:30")
        nav.findViewById<View>(R.id.fsw_remarks).performClick()
        Screen.run(300)
        ShadowDialog.getLatestDialog().findViewById<EditText>(com.valbetor.core.R.id.di_input).apply {
            setText("周三推理夜")
            onEditorAction(EditorInfo.IME_ACTION_SEND)
        }
        Screen.run(300)
        Screen.click(nav, "保存")
        Screen.run(1000)

        // Back on the weekly tab, Wednesday's list must show the room and both times.
        Screen.click(nav, "每周")
        Screen.run(500)
        Screen.click(nav, "周三")
        Screen.run(1000)
        val shown = Screen.texts(nav)
        assertTrue(shown.toString(), shown.containsAll(listOf("听雨轩", "19:00", "21:30")))
        val saved = store.first("scheduleWeekModels") { it.get("remark").asString == "周三推理夜" }!!
        // The weekday is stored as "Wed" and the two times as "19:00,21:30,". The reminder was
        // never touched, and openingRemind is saved as 30.
        assertEquals("Wed", saved.get("week").asString)
        assertEquals("19:00,21:30,", saved.get("startTime").asString)
        assertEquals(30, saved.get("openingRemind").asInt)
    }

    @Test
    fun specialDateTemplateNeedsARoomAndTakesItsDateFromTheCalendar() {
        val main = Merchant.home("排期剧本杀")
        addRoom("望月台")
        val nav = Merchant.openMenu(main, "排期模板")
        nav.findViewById<View>(R.id.fs_fab).performClick()
        Screen.run(800)

        // Saving before a room is picked is refused with a toast.
        Screen.click(nav, "保存")
        assertEquals("请选择包厢", ShadowToast.getTextOfLatestToast())

        // LocalDate.toString gives the yyyy-MM-dd form, which is compared with each calendar
        // entry's fullDate.
        val day = LocalDate.now().plusDays(1).toString()
        Screen.click(nav, "请选择特定日期")
        Screen.run(1500)
        val calendar = nav.findViewById<RecyclerView>(R.id.lc_rv)
        val position = (calendar.adapter as CalendarAdapter).data.indexOfFirst { it.fullDate == day }
        // The calendar binds only rows near the screen. It is scrolled to the day and polled until
        // a holder exists for that position.
        calendar.scrollToPosition(position)
        Screen.until { calendar.findViewHolderForAdapterPosition(position) != null }
        calendar.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.icd_day).performClick()
        Screen.click(nav, "确定")
        Screen.run(800)
        assertTrue(Screen.texts(nav).contains(day))

        pickRoom(nav, "望月台")
        Screen.click(nav, "10:00")
        // Confirming the reminder dialog without changing it sets a one-minute reminder, checked
        // at the end as openingRemind 1.
        nav.findViewById<View>(R.id.fsw_start).performClick()
        Screen.run(300)
        Screen.click(nav, "确定")
        assertTrue(Screen.texts(nav).contains("开局前1分钟提醒主持人"))
        Screen.run(600)
        Screen.click(nav, "保存")
        Screen.run(1500)

        val shown = Screen.texts(nav)
        assertTrue(shown.toString(), shown.containsAll(listOf(day, "望月台", "10:00")))
        // The record is found by the picked day and the single time "10:00,".
        val saved: JsonObject = store.first("scheduleDayModels") { it.get("day").asString == day && it.get("startTime").asString == "10:00," }!!
        assertEquals(1, saved.get("openingRemind").asInt)
    }

    @Test
    fun boardShowsTodayWithItsWeekdayAndMovesASession() {
        val main = Merchant.home("排期剧本杀")
        val roomId = addRoom("观星阁")
        val today = LocalDate.now()
        // dayOfWeek.value runs from 1 for Monday to 7 for Sunday, so subtracting one indexes this
        // array: value 3, Wednesday, gives "三".
        val weekday = arrayOf("一", "二", "三", "四", "五", "六", "日")[today.dayOfWeek.value - 1]
        // A weekly template for today's weekday with one 18:00 start and a reminder of "30", so
        // today's board holds one session.
        runBlocking { MerchantNet.addSchedulesWeekModel(listOf(ScheduleWeekParams(roomId, "周$weekday", "30", "18:00,", ""))) }
        val nav = Merchant.openMenu(main, "排期看板")
        assertEquals(R.id.fragment_schedule_manage, nav.intent.getIntExtra(NavActivity.NAV_FRAGMENT_ID, 0))
        Screen.run(1000)
        // The day header is the two-digit day of month, a line break and the weekday; day 5 on a
        // Wednesday gives "05\n三".
        assertTrue(Screen.texts(nav).toString(), Screen.texts(nav).contains("%02d\n%s".format(today.dayOfMonth, weekday)))

        // cells: the room's title, then 48 half-hours from 0:00; 18:00 is cell 37, 20:00 cell 41
        val grid = (nav as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<ScheduleManageItemFragment>()
            .first { it.lifecycle.currentState == Lifecycle.State.RESUMED }.view!!.findViewById<RecyclerView>(R.id.rv)
        // Scrolls the grid so the cell is bound and returns its view; the !! fails the test if the
        // position still has no holder. The title cell comes first, so 18:00 is 18 × 2 + 1 = 37
        // and 20:00 is 20 × 2 + 1 = 41.
        fun cell(position: Int): View {
            grid.scrollToPosition(position)
            Screen.run(200)
            return grid.findViewHolderForAdapterPosition(position)!!.itemView
        }
        assertEquals(View.VISIBLE, cell(37).findViewById<View>(R.id.ism_indicator).visibility)
        // Tapping the booked 18:00 cell and then the free 20:00 cell moves the session, and the
        // old cell's indicator goes invisible.
        cell(37).performClick()
        cell(41).performClick()
        assertEquals(View.INVISIBLE, cell(37).findViewById<View>(R.id.ism_indicator).visibility)
        Screen.click(nav, "保存")
        Screen.run(1000)

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        val session = store.first("schedules") { it.get("roomId").asString == roomId }!!
        // After saving, the session starts at today's date with 20:00:00.
        assertEquals("$today 20:00:00", session.get("startTime").asString)
    }
}
