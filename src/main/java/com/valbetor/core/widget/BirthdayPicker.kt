/*
 * Builds a bottom-anchored dialog with four linked wheels for decade, year, month and day, and
 * reports the chosen date as numbers. Year positions map to years by adding 1960, so the decade
 * and year wheels convert between each other in steps of ten. Month and day positions are
 * zero-based. Each wheel's selection listener keeps the others consistent: a decade pick moves the
 * year into it, a year pick moves the decade, and month or February-year changes swap in a day
 * adapter of the right length. Call builder() first, then setTitle and setConfirmListener, then
 * show().
 */
package com.valbetor.core.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.get

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.valbetor.core.R
import com.valbetor.core.utils.getLastDayOfMonth
import com.valbetor.shanxian.resource.wheel.adapter.WheelAdapter
import com.valbetor.shanxian.resource.wheel.view.WheelView

import java.util.Calendar

/**
 *  Description: 生日选择器
 */
class BirthdayPicker(private val mContext: Context) {

    /**
     * Set only in builder(); every other method reads it, so calling them earlier throws an
     * uninitialized-property error.
     */
    internal lateinit var mBottomSheetDialog: Dialog

    // Year wheel index 0 corresponds to 1960
    private val years: List<String> by lazy {
        val list = ArrayList<String>()
        // Number of years from 1960 through the current year inclusive: in 2024 this is 65, giving
        // labels 1960年 to 2024年.
        val endYear = Calendar.getInstance().get(Calendar.YEAR) - 1959
        for (i in 0 until endYear) {
            list.add((i + 1960).toString() + "年")
        }
        list.toList()
    }

    private val months: List<String> by lazy {
        (1..12).toList().map { it.toString() + "月" }
    }

    private val days: List<String> by lazy {
        (1..31).toList().map { it.toString() + "日" }
    }

    /**
     * Decade position n covers year indices n*10 to n*10+9, so 00后 (position 4) covers 2000 to
     * 2009.
     */
    private val tenYearArr = listOf("60后", "70后", "80后", "90后", "00后")

    private val wheelsLayout: LinearLayout? by lazy {
        mBottomSheetDialog.findViewById<LinearLayout>(R.id.dlp_wheels)
    }

    fun builder(): BirthdayPicker {
        val dialog = Dialog(mContext, R.style.bottom_dialog_style)
        dialog.setContentView(
            LayoutInflater.from(mContext).inflate(R.layout.dialog_link_picker, null)
        )
        dialog.window?.run {
            attributes?.run {
                width = ScreenUtils.getScreenWidth()
                gravity = Gravity.BOTTOM
            }
        }
        mBottomSheetDialog = dialog
        return this
    }

    fun setTitle(s: String): BirthdayPicker {
        mBottomSheetDialog.findViewById<TextView>(R.id.dlp_title)?.run {
            text = s
        }
        return this
    }

    private fun getItemWheel(items: List<String>, index: Int): WheelView {
        val wheelView = WheelView(mContext)
        // Zero width with weight 1 splits the row evenly among the four wheels.
        val params = LinearLayout.LayoutParams(0, SizeUtils.dp2px(240f))
        params.weight = 1f
        if (index == 0) {
            params.setMargins(SizeUtils.dp2px(36f), 0, 0, 0)
        }
        wheelView.layoutParams = params
        if (index == 0) {
            wheelView.gravity = Gravity.LEFT
        }
        wheelView.setItemsVisibleCount(5)
        wheelView.setAlphaGradient(true)
        wheelView.setTextColorCenter(Color.WHITE)
        wheelView.setLineSpacingMultiplier(3.0f)
        wheelView.setTextSize(16.0f)
        val adapter = wheelViewAdapter(items)
        wheelView.adapter = adapter
        wheelView.setOnItemSelectedListener { position ->
            when (index) {
                0 -> {
                    // Decade 2 (80后) gives year indices 20..29, i.e. 1980 to 1989. The year is
                    // reset to the decade's first year only when it lies outside that range.
                    val startYeas = position * 10
                    val endYear = startYeas + 9
                    if (getWheelView(1).currentItem !in startYeas..endYear) {
                        getWheelView(1).currentItem = startYeas
                    }
                }
                1 -> {
                    val startYeas = getWheelView(0).currentItem * 10
                    val endYear = startYeas + 9
                    if (position !in startYeas..endYear) {
                        // Years from 2000 on map to the last decade entry, since the list ends at
                        // 00后. Otherwise index 25 (1985) gives decade 2.
                        getWheelView(0).currentItem = if (position + 1960 >= 2000) 4 else position / 10
                    }
                    // A year change alters the day count only for February, so the day adapter is
                    // rebuilt only when February is shown.
                    if (getWheelView(2).currentItem == 1) {
                        if ((getWheelView(1).currentItem + 1960) % 4 == 0) {
                            val realAdapter = wheelViewAdapter(days.filter {
                                (it.replace("日", "").toIntOrNull() ?: 0) <= 29
                            })
                            getWheelView(3).adapter = realAdapter
                        } else {
                            val realAdapter = wheelViewAdapter(days.filter {
                                (it.replace("日", "").toIntOrNull() ?: 0) <= 28
                            })
                            getWheelView(3).adapter = realAdapter
                        }
                    }
                }
                2 -> {
                    // Month position is zero-based, hence +1. The day adapter is replaced only
                    // when the month's length differs from the current day count.
                    val day = getLastDayOfMonth(getWheelView(1).currentItem + 1960, position + 1)
                    if (day != getWheelView(3).itemsCount) {
                        val realAdapter = wheelViewAdapter(days.filter {
                            (it.replace("日", "").toIntOrNull() ?: 0) <= day
                        })
                        getWheelView(3).adapter = realAdapter
                    }
                }
            }
        }

        return wheelView
    }

    internal fun getWheelView(childIndex: Int): WheelView {
        // Children follow the order show() added them: 0 decade, 1 year, 2 month, 3 day.
        return wheelsLayout?.get(childIndex) as WheelView
    }

    fun setConfirmListener(listener: (year: Int, month: Int, day: Int) -> Unit): BirthdayPicker {
        mBottomSheetDialog.findViewById<View>(R.id.dlp_ok)?.run {
            var lastTime = 0L
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(it: View) {
                    // A click within 500 ms of the previous one is ignored. lastTime updates even
                    // then, so in a rapid burst only the first click passes.
                    val interval = System.currentTimeMillis() - lastTime
                    lastTime = System.currentTimeMillis()
                    if (interval < 500) {
                        return
                    }
                    // Positions 25, 3 and 9 give 1985, 4 and 10.
                    listener(
                        getWheelView(1).currentItem + 1960,
                        getWheelView(2).currentItem + 1,
                        getWheelView(3).currentItem + 1
                    )
                    mBottomSheetDialog.dismiss()
                }
            })
        }
        return this
    }

    fun show() {
        mBottomSheetDialog.findViewById<LinearLayout>(R.id.dlp_wheels)?.run {
            // The listeners and getWheelView address wheels by these child indices, so this order
            // matters.
            addView(getItemWheel(tenYearArr, 0))
            addView(getItemWheel(years, 1))
            addView(getItemWheel(months, 2))
            addView(getItemWheel(days, 3))
        }
        mBottomSheetDialog.show()
    }

    private fun wheelViewAdapter(items: List<String>): WheelAdapter<String> {
        return object : WheelAdapter<String> {
            override fun getItem(index: Int): String {
                // Out-of-range positions yield an empty label instead of throwing.
                if (index in items.indices) {
                    return items[index]
                }
                return ""
            }

            override fun getItemsCount(): Int {
                return items.size
            }

            override fun indexOf(o: String): Int {
                return items.indexOf(o)
            }
        }
    }

}
