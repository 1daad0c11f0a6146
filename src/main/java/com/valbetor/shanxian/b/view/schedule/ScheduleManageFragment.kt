/*
 * Builds a schedule screen whose tab strip shows the next fourteen days, each tab paired with a
 * pager page for that day. The list of days is built lazily from today's date, and the per-day
 * fragments are built from that list, so tab i and page i always refer to the same date.
 * onInitView sets the tab selection listener, gives the pager its adapter, then attaches the
 * mediator that gives each tab a two-line label. The save button forwards to the page the pager is
 * currently showing.
 */
package com.valbetor.shanxian.b.view.schedule

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valbetor.core.base.BaseFragment
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.FragmentScheduleManageBinding
import com.valbetor.shanxian.b.view.adapter.VpFragmentAdapter
import java.util.Calendar

/**
 *
 * 日程管理
 *
 */
class ScheduleManageFragment : BaseFragment<FragmentScheduleManageBinding>() {
    /**
     * Indexed by DAY_OF_WEEK minus one: Calendar.SUNDAY is 1, so index 0 is Sunday.
     */
    private val week = arrayOf("日", "一", "二", "三", "四", "五", "六")
    private val weekEN = arrayOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")
    /**
     * Starting today, each of the 14 passes records the two-digit day, the weekday index 0..6 and
     * a "year-MM-dd" date, then moves on one day; the 2nd of March gives day "02" and a date
     * ending in "03-02".
     */
    private val tabText: ArrayList<SMTabBean> by lazy {
        val list = ArrayList<SMTabBean>()
        val calendar = Calendar.getInstance()
        repeat(14) {
            val day_of_month = calendar.get(Calendar.DAY_OF_MONTH)
            val day = if (day_of_month < 10) "0$day_of_month" else "$day_of_month";
            val month = calendar.get(Calendar.MONTH) + 1
            val monthStr = if (month < 10) "0$month" else "$month";
            // Read again from the same calendar, so dayStr always equals day.
            val day_of_month1 = calendar.get(Calendar.DAY_OF_MONTH)
            val dayStr = if (day_of_month1 < 10) "0$day_of_month1" else "$day_of_month1";
            val year = calendar.get(Calendar.YEAR)
            val result = "$year-$monthStr-$dayStr"
            list.add(
                SMTabBean(
                    day, calendar.get(Calendar.DAY_OF_WEEK) - 1, result
                )
            )
            // Adding to DAY_OF_YEAR rolls over into the next month and year, so the dates stay
            // correct at the end of a month.
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        list
    }

    /**
     * One fragment per tab, in the same order. Reading this list first forces tabText to be built.
     */
    private val fragments: ArrayList<ScheduleManageItemFragment> by lazy {
        val list = ArrayList<ScheduleManageItemFragment>()
        repeat(tabText.size) {
            val fragment = ScheduleManageItemFragment()
            val bundle = Bundle()
            bundle.putString("date", tabText[it].date)
            // The weekday index picks the English abbreviation passed to the page.
            bundle.putString("week", weekEN[tabText[it].week])
            fragment.arguments = bundle
            list.add(fragment)
        }
        list
    }

    override fun onInitView() {
        BarUtils.setStatusBarColor(requireActivity(), Color.WHITE)
        val vb = getViewBinding()
        vb.fsmTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A tab may not yet have a custom view, so one is built from the tab text before
                // the cast below.
                if (tab.customView == null) {
                    tab.customView = getTabItemView(tab.text.toString())
                }
                (tab.customView as TextView).isSelected = true
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    tab.customView = getTabItemView(tab.text.toString())
                }
                (tab.customView as TextView).isSelected = false
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        // The adapter must be set before attach(), which throws if the pager has none.
        vb.fsmVp.adapter = VpFragmentAdapter(requireActivity(), fragments)

        TabLayoutMediator(vb.fsmTab, vb.fsmVp, TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            val item = tabText[position]
            // For example "05\n三": the day number above the weekday.
            val tabStr = "${item.day}\n${week[item.week]}"
            tab.customView = getTabItemView(tabStr)
        }).attach()
    }

    /**
     * A fixed 40 by 60 dp label; its selected flag drives the selector background.
     */
    private fun getTabItemView(it: String): TextView {
        val view = TextView(requireContext())
        val layoutParams =
            ViewGroup.LayoutParams(SizeUtils.dp2px(40f), SizeUtils.dp2px(60f))
        view.layoutParams = layoutParams
        view.gravity = Gravity.CENTER
        view.textSize = 12f
        view.setLineSpacing(12f, 1f)
        view.setTextColor(requireContext().getColor(R.color.textColor))
        view.background = requireContext().getDrawable(R.drawable.selector_oval_check_border)
        view.text = it
        return view
    }

    /**
     * Ignores the views passed in and registers only the save button.
     */
    override fun setClick(vararg view: View?) {
        super.setClick(getViewBinding().fsmSave)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.fsm_save) {
            // Because both lists line up, the pager's current position picks the matching day's
            // fragment.
            fragments[getViewBinding().fsmVp.currentItem].onSave()
        }
    }


}
