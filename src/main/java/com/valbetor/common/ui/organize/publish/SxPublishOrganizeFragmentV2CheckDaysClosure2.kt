/*
 * Builds 14 DateBean entries, one for each day starting today. Each entry has a title made of the
 * month and day plus a day label, and the date's epoch milliseconds. Index 0 is labelled 今天 and
 * index 1 is labelled 明天. Later days get 周 followed by the weekday character.
 */
package com.valbetor.common.ui.organize.publish

import com.valbetor.shanxian.model.DateBean

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

internal object SxPublishOrganizeFragmentV2CheckDaysClosure2 : () -> ArrayList<DateBean> {
    override fun invoke(): ArrayList<DateBean> {
        val checkDays = ArrayList<DateBean>()

        val dates = ArrayList<Date>()
        val amount = abs(14)
        for (i in 0 until amount) {
            val calendar = Calendar.getInstance()
            // Calendar is lenient by default, so a day of year past the year's end rolls into the
            // next year. Each entry keeps the current time of day.
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + i)
            dates.add(calendar.time)
        }

        dates.forEachIndexed { index, date ->
            // A timestamp with fewer digits than the current time gets no date text
            var title = ""
            if (date.time.toString().length >= System.currentTimeMillis().toString().length) {
                // The format uses the default locale and time zone. Each call creates a new
                // SimpleDateFormat.
                title = SimpleDateFormat("MM月dd日").format(date.time)
            }

            // Each label starts with a space that separates it from the date text.
            title += when (index) {
                0 -> " 今天"
                1 -> " 明天"
                else -> {
                    // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives
                    // an index of 0 to 6 into strWeek. Example: Wednesday is 4, which gives index
                    // 3.
                    var dayNow = Calendar.getInstance().run {
                        setTime(date)
                        get(Calendar.DAY_OF_WEEK)
                    } - 1
                    // This clamp keeps the array index from going negative.
                    if (dayNow < 0) dayNow = 0
                    val strWeek = arrayOf("日", "一", "二", "三", "四", "五", "六")
                    " 周${strWeek[dayNow]}"
                }
            }

            checkDays.add(DateBean(title, date.time))
        }

        return checkDays
    }
}
