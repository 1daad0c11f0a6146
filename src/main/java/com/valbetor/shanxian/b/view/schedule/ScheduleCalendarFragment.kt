/*
 * Builds a six-month calendar grid in a RecyclerView and hands the picked dates back to the
 * destination that opened it. After a 500 ms delay, onInit runs on the main coroutine: it reads a
 * holiday map from assets and fills CalendarAdapter with a month header, a weekday header, leading
 * blanks and day cells for each month. Once that succeeds, the list scrolls to its end in reverse
 * mode and fades in. The title action gathers either the two range ends or every checked cell,
 * posts them to the recipient back-stack entry and navigates up. The range array is shared between
 * the item click listener and that action.
 */
package com.valbetor.shanxian.b.view.schedule

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation

import com.google.gson.reflect.TypeToken
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.valbetor.core.base.BaseNavFragment
import com.valbetor.core.base.FragmentResultArgs
import com.valbetor.core.expand.AndroidPair
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.shanxian.b.databinding.LayoutCalendarBinding
import com.valbetor.shanxian.b.view.adapter.CalendarAdapter
import com.valbetor.shanxian.b.view.adapter.CalendarBean
import com.valbetor.shanxian.b.view.adapter.CalendarBgMargin
import com.valbetor.shanxian.b.view.adapter.CalendarBgRadius

import java.util.Calendar

import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScheduleCalendarFragment : BaseNavFragment<LayoutCalendarBinding>() {

    private val weekDay = arrayOf("日", "一", "二", "三", "四", "五", "六")
    /**
     * Horizontal inset that lines a cell's background up with a 30dp circle centred in its column:
     * screen width minus 48dp, split into 7 columns, minus 30dp, then halved; e.g. 1080px at
     * density 3 gives ((1080-144)/7-90)/2 = 21px.
     */
    private val cellPadding = ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(48f)) / 7 - SizeUtils.dp2px(30f)) / 2

    private val isRange: Boolean by lazy { arguments?.getBoolean("isRange") ?: false }
    private val isReverse: Boolean by lazy { arguments?.getBoolean("isReverse") ?: false }

    /**
     * Adapter positions of the two range ends in either order, so readers use min/max; 0 means
     * unset, which is safe because position 0 is always a month header.
     */
    private val range = intArrayOf(0, 0)

    override fun onInitView() {
        super.onInitView()
        // Kept invisible until the adapter is filled, then revealed by the fade in initView.
        viewBinding.lcRv.visibility = View.INVISIBLE
        viewBinding.root.postDelayed({
            initView()
        }, 500L)
    }

    private fun initView() {
        lifecycleScope.launch(Dispatchers.Main) {
            onInit()
        }.invokeOnCompletion { cause ->
            if (cause != null) return@invokeOnCompletion
            // Reverse mode lists past months ending with the current one, so jumping to the last
            // item shows the current month; the adapter is attached at the end of onInit, which
            // makes the !! hold here.
            if (isReverse) {
                viewBinding.lcRv.let { rv ->
                    rv.scrollToPosition(rv.adapter!!.itemCount - 1)
                }
            }

            viewBinding.lcRv.let {
                if (it.visibility != View.VISIBLE) {
                    it.visibility = View.VISIBLE
                    ObjectAnimator.ofFloat(it, "alpha", 0f, 1f).apply {
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {}

                            override fun onAnimationEnd(animation: Animator) {
                                // Drops the listener once the fade finishes so the animator keeps
                                // no reference to it.
                                animation.removeAllListeners()
                                it.clearAnimation()
                            }

                            override fun onAnimationCancel(animation: Animator) {}

                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                    }.setDuration(300).start()
                }
            }
        }
    }

    private fun onInit() {
        val json = ResourceUtils.readAssets2String("holiday.json")
        val hMap = GsonUtils.fromJson<Map<String, String>>(
            json,
            object : TypeToken<Map<String, String>>() {}.type
        )

        viewBinding.lcTitle.getViewBinding().actionText.let {
            it.background = ShapeUtils.getShapeDrawable(SizeUtils.dp2px(8f), Color.parseColor("#272727"))
            it.layoutParams.width = SizeUtils.dp2px(48f)
            it.layoutParams.height = SizeUtils.dp2px(24f)
        }

        viewBinding.lcTitle.setOnActionTextClick {
            val adapter = viewBinding.lcRv.adapter as CalendarAdapter
            val list = adapter.data

            val data = arrayListOf<String>()
            if (isRange) {
                // Both ends must be set; after a single tap only range[0] is non-zero, so nothing
                // is returned.
                if (min(range[0], range[1]) > 0) {
                    data.add(list[min(range[0], range[1])].fullDate)
                    data.add(list[max(range[0], range[1])].fullDate)
                }
            } else {
                // Multi-select returns every checked cell in list order, which is date order.
                list.filter { item -> item.checked }.forEach {
                    data.add(it.fullDate)
                }
            }

            // With nothing selected, the page sends no result and stays open.
            if (data.isNotEmpty()) {
                val bundle = Bundle()
                bundle.putStringArrayList("data", data)

                // 回传结果给发起页面
                FragmentResultArgs(arguments).takeIf { args -> args.recipientId > 0 }?.let { args ->
                    Navigation.findNavController(requireView()).getBackStackEntry(args.recipientId)
                        .savedStateHandle.getLiveData<AndroidPair<Int, Bundle>>(args.requestCode.toString())
                        .postValue(AndroidPair(args.requestCode, bundle))
                }

                // Without a view, falls back to onBackPressed; navigateUp returning false means
                // there is no previous destination, so the activity is finished instead.
                if (view == null) {
                    requireActivity().onBackPressed()
                } else if (!Navigation.findNavController(requireView()).navigateUp()) {
                    requireActivity().finish()
                }
            }
        }

        // Preselected dates; they match only if they use the same yyyy-MM-dd form built into
        // fullDate below.
        val arrayList = arguments?.getStringArrayList("date") ?: arrayListOf()

        val adapter = CalendarAdapter(viewBinding.lcRv).apply {
            val calendar = Calendar.getInstance()
            val cYear = calendar.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, so +1 gives 1..12.
            val cMonth = calendar.get(Calendar.MONTH) + 1 //默认初始化月

            // Reverse shows the current month and the five before it; otherwise the current month
            // and the five after it.
            val monthRange = if (isReverse) -5..0 else 0..5

            monthRange.forEach { i ->
                var month = cMonth + i

                // 跨年时切换年份
                val year = if (month > 12) {
                    cYear + 1
                } else if (month <= 0) {
                    cYear - 1
                } else {
                    cYear
                }

                // With i at most 5, month never exceeds 17, so %12 yields 1..5 of the next year
                // (e.g. 10+5=15 becomes 3); a non-positive month wraps back, e.g. 2-5=-3 becomes 9
                // of the previous year.
                if (month > 12) {
                    month %= 12
                } else if (month <= 0) {
                    month += 12
                }

                //强制月份标题--------------------------------------------
                data.add(CalendarBean(date = "${year}年${month}月", type = android.R.layout.simple_list_item_1))

                //强制星期标题--------------------------------------------
                weekDay.forEach {
                    // The header rows carry their own type values, while day cells and blanks keep
                    // the default type.
                    data.add(CalendarBean(date = it, type = android.R.layout.test_list_item))
                }

                calendar.run {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, month - 1)
                    set(Calendar.DAY_OF_MONTH, 1)
                    // The reused Calendar is pointed at the 1st of the target month so
                    // getActualMaximum returns that month's length (28 to 31).
                    val lastDate = getActualMaximum(Calendar.DAY_OF_MONTH)//获取当月最后一天日期

                    (1..lastDate).forEach { day ->
                        // 一月和二月按上一年的13月和14月计算
                        val wMonth = if (month < 3) month + 12 else month
                        val wYear = if (month < 3) year - 1 else year
                        // Gives 0=Sunday through 6=Saturday; e.g. 2024-01-01 uses wMonth 13 and
                        // wYear 2023: 1+26+8+2023+505-20+5+1 = 2549, and 2549 % 7 = 1, a Monday.
                        val week = (day + 2 * wMonth + 3 * (wMonth + 1) / 5 + wYear + wYear / 4 - wYear / 100 + wYear / 400 + 1) % 7 //蔡勒公式

                        //增加1号起始星期对齐边距
                        if (day == 1) {
                            // Inserts one empty cell per weekday before the 1st, so it lands in
                            // the right column; a Monday start adds one blank.
                            repeat(week) { data.add(CalendarBean(date = "")) }
                        }

                        val cMonth = if (month < 10) "0" else ""
                        val cDay = if (day < 10) "0" else ""
                        // The key uses the same zero padding as fullDate; a day without an entry
                        // gets an empty subtitle.
                        val holiday = hMap["$year-$cMonth$month-$cDay$day"] ?: ""
                        val fullDate = "$year-${if (month < 10) "0$month" else month}-${if (day < 10) "0$day" else day}"

                        data.add(
                            CalendarBean(
                                date = "$day",
                                sub = holiday,
                                fullDate = fullDate,
                                checked = arrayList.contains(fullDate),
                                week = week,
                                lastDay = lastDate,
                                margin = CalendarBgMargin(
                                    if (day == 1 || week == (Calendar.SUNDAY - 1)) cellPadding else 0,
                                    0,
                                    if (day == lastDate || week == (Calendar.SATURDAY - 1)) cellPadding else 0,
                                    0
                                ),
                                radius = when {
                                    // Checked in order, so a 1st that falls on a Saturday gets
                                    // only the left rounding.
                                    day == 1 || week == (Calendar.SUNDAY - 1) -> CalendarBgRadius(
                                        SizeUtils.dp2px(15f), 0
                                    )
                                    day == lastDate || week == (Calendar.SATURDAY - 1) -> CalendarBgRadius(
                                        0, SizeUtils.dp2px(15f)
                                    )
                                    else -> CalendarBgRadius()
                                }
                            )
                        )
                    }
                }
            }

            // Every tap first toggles the tapped cell and its view directly; in single mode
            // nothing else is refreshed.
            setOnItemChildClickListener { _, view, position ->
                val checked = data[position].checked.not()
                (view as TextView).isSelected = checked
                data[position].checked = checked

                if (isRange) {
                    //范围选择三种情况
                    //选择日期小于范围日期 变更右侧范围
                    //选择日期大于范围日期 变更左侧范围
                    //选择在范围内日期 清除范围

                    var rb = -1

                    // 点击范围起点  取消
                    if (min(range[0], range[1]) > 0 && min(range[0], range[1]) == position) {
                        (min(range[0], range[1])..max(range[0], range[1])).forEach {
                            data[it].checked = false
                            data[it].showCellBg = false
                        }
                        notifyItemRangeChanged(
                            min(range[0], range[1]),
                            max(range[0], range[1]) - min(range[0], range[1]) + 1
                        )

                        range[0] = 0
                        range[1] = 0
                        return@setOnItemChildClickListener
                    } else if (min(range[0], range[1]) <= position && position < max(range[0], range[1])) {
                        //选择在范围内日期 清除范围右侧  缩减范围
                        rb = max(range[0], range[1])
                        (position + 1..max(range[0], range[1])).forEach {
                            data[it].checked = false
                            data[it].showCellBg = false
                        }
                    }

                    // Equal ends only happen when both are 0, so the first tap becomes range[0];
                    // e.g. tapping 20 gives [20,0].
                    if (range[0] == range[1]) {
                        range[0] = position
                    }
                    //左侧日期大于右侧主动切换
                    else if (range[0] > range[1] && range[1] > 0) {
                        if (position < range[1]) {
                            range[1] = position
                        } else {
                            range[0] = position
                        }
                    } else {
                        // Covers a second tap on a half-set range (e.g. [20,0] then 10 gives
                        // [20,10]) and moves the upper end when range[0] is lower.
                        range[1] = position
                    }

                    // Painting needs two distinct ends; each cell in the span gets its band edges
                    // reset, and only the two ends stay checked.
                    if (min(range[0], range[1]) > 0 && min(range[0], range[1]) != max(range[0], range[1])) {
                        (min(range[0], range[1])..max(range[0], range[1])).forEach {
                            val mItem = data[it]

                            //是否第一天 或 周日
                            if (mItem.date == "1" || mItem.week == 0 || it == min(range[0], range[1])) {
                                mItem.margin.left = cellPadding
                                mItem.radius.left = SizeUtils.dp2px(15f)
                            }//是否最后一天  或  星期六
                            else if (mItem.date == "${mItem.lastDay}" || mItem.week == 6 || it == max(range[0], range[1])) {
                                mItem.margin.right = cellPadding
                                mItem.radius.right = SizeUtils.dp2px(15f)
                            }//清除边距和裁剪角
                            else {
                                mItem.margin.left = 0
                                mItem.margin.right = 0
                                mItem.radius.left = 0
                                mItem.radius.right = 0
                            }

                            mItem.showCellBg = true
                            mItem.checked = (it == min(range[0], range[1]) || it == max(range[0], range[1]))
                        }

                        // Normally refreshes exactly the span; after shrinking, passing rb as the
                        // count reaches at least the old upper end, so the cells just cleared are
                        // repainted too.
                        notifyItemRangeChanged(
                            min(range[0], range[1]),
                            if (rb < 0)
                                max(range[0], range[1]) - min(range[0], range[1]) + 1
                            else
                                rb
                        )
                    }
                }
            }
        }

        // Attached only after all cells exist, which the completion handler in initView relies on
        // when it reads itemCount.
        viewBinding.lcRv.adapter = adapter
    }
}
