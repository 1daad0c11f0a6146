/*
 * Top-level date helpers for formatting the current time and converting between timestamps,
 * strings and Date values. They also derive age, star sign and weekday from dates, build lists of
 * days, and turn a past moment into a chat-style relative label. All of them use java.util
 * Calendar and SimpleDateFormat in the device's default time zone and locale. The string-parsing
 * helpers catch failures and return a fixed value such as 0, Date(0) or the epoch label instead of
 * throwing.
 */
package com.valbetor.core.utils

import android.os.Build
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

/**
 * 获取当前时间
 */
fun getNow(format: String = "yyyy-MM-dd HH:mm:ss"): String {
    // Both branches format the current moment with the same pattern. The second one passes the
    // millisecond Long, which DateFormat.format accepts as a Number.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        SimpleDateFormat(format).format(Date())
    } else {
        SimpleDateFormat(format).format(System.currentTimeMillis())
    }
}


/** 获取当前日期 */
fun getCurDate(): String {
    return DateFormat.getDateInstance(DateFormat.MEDIUM).format(Calendar.getInstance().time);
}

/**
 * 时间戳格式化成日期
 */
fun Long.formatDate(format: String = "yyyy-MM-dd HH:mm:ss"):String{
    // A value with fewer digits than the current millisecond clock returns an empty string, so a
    // 10-digit seconds value is not shown as a moment near the epoch.
    if (this.toString().length < System.currentTimeMillis().toString().length){
        return ""
    }
    return SimpleDateFormat(format).format(this)
}

/**
 * 字符串转时间戳
 */
fun String.toTimestamp(format: String = "yyyy-MM-dd HH:mm:ss"): Long {
    return try {
        // Text that does not fit the pattern throws here and becomes 0L in the catch.
        SimpleDateFormat(format).parse(this).time
    }catch (e:Exception){
        0L
    }
}

/**
 * 字符串转日期
 */
fun String?.toDate(format: String = "yyyy-MM-dd HH:mm:ss"): Date {
    return try {
        // A null receiver or unparseable text throws here and falls back to Date(0).
        SimpleDateFormat(format).parse(this)
    }catch (e:Exception){
        Date(0)
    }
}

/**
 * 时间戳转日期
 */
fun Long?.toDate():Date{
    // A null receiver maps to the epoch.
    return Date(this?:0L)
}

/**
 * @param year  年份
 * @param month 月份，1 - 12
 * @return 某个月份最后一天
 */
fun getLastDayOfMonth(year: Int, month: Int): Int {
    val cal = Calendar.getInstance()
    // Pinning the day to 1 stops a current day such as 31 from carrying the lenient calendar into
    // the next month once a shorter month is set.
    cal[Calendar.DAY_OF_MONTH] = 1
    cal[Calendar.YEAR] = year // 年
    cal[Calendar.MONTH] = month - 1 // 月，由于是从0开始的，所以应该-1
    // Month 2 of a leap year yields 29, and month 4 yields 30.
    return cal.getActualMaximum(Calendar.DAY_OF_MONTH)
}

/**
 * Reads the month and day from the second and third dash-separated parts of a yyyy-MM-dd style
 * string. For example, month 3 and day 25 select 白羊座. Fewer than three parts, or a non-numeric
 * month (which becomes 0), ends in 未知星座.
 */
fun String?.toConstellation():String{
    val year = this?.split("-") ?: emptyList()

    return if (year.isNotEmpty() && year.size >= 3){
         val m = year[1].toIntOrNull()?:0
         val d = year[2].toIntOrNull()?:0

        // Each branch covers the tail of one month and the head of the next, and the first match
        // wins. A month outside 1 to 12 falls through to 未知星座.
        when {
            (m == 1 && d >= 20) || (m == 2 && d <= 18) -> {
                "水瓶座"
            }
            (m == 2 && d >= 19) || (m == 3 && d <= 20) -> {
                "双鱼座"
            }
            (m == 3 && d >= 21) || (m == 4 && d <= 19) -> {
                "白羊座"
            }
            (m == 4 && d >= 20)|| (m == 5 && d <= 20) -> {
                "金牛座"
            }
            (m == 5 && d >= 21)|| (m == 6 && d <= 21) -> {
                "双子座"
            }
            (m == 6 && d >= 22)|| (m == 7 && d <= 22) -> {
                "巨蟹座"
            }
            (m == 7 && d >= 23)|| (m == 8 && d <= 22) -> {
                "狮子座"
            }
            (m == 8 && d >= 23)|| (m == 9 && d <= 22) -> {
                "处女座"
            }
            (m == 9 && d >= 23)|| (m == 10 && d <= 23) -> {
                "天秤座"
            }
            (m == 10 && d >= 24)|| (m == 11 && d <= 22) -> {
                "天蝎座"
            }
            (m == 11 && d >= 23)|| (m == 12 && d <= 21) -> {
                "射手座"
            }
            (m == 12 && d >= 22)|| (m == 1 && d <= 19) -> {
                "摩羯座"
            }
            else -> {
                "未知星座"
            }
        }
    } else{
        "未知星座"
    }
}

/**
 * 获取期间天数集合
 * @param intervals intervals天内的时间 负数为向前 正数为向后
 * @return 期间天数集合
 */
fun getPeriodDays(intervals: Int): ArrayList<Date> {
    // Builds abs(intervals) dates, starting with today at offset 0 and stepping one day per
    // element. For example, intervals = -3 gives today, yesterday and the day before, and 0 gives
    // an empty list.
    val days = ArrayList<Date>()
    (0 until abs(intervals)).forEach {
        when {
            intervals < 0 -> {            //如果intervals为负
                val instance = Calendar.getInstance()//当前日期
                // Calendar is lenient by default, so a DAY_OF_YEAR below 1 or past the year's end
                // rolls into the neighbouring year.
                instance.set(Calendar.DAY_OF_YEAR, instance.get(Calendar.DAY_OF_YEAR) - it)  //当前日期-循环数
                days.add(instance.time)//逐个添加到日期组中
            }
            else -> {        //如果intervals为0或正
                val instance = Calendar.getInstance()//当前日期
                instance.set(Calendar.DAY_OF_YEAR, instance.get(Calendar.DAY_OF_YEAR) + it)  //当前日期+循环数
                days.add(instance.time)//逐个添加到日期组中
            }
        }
    }
    return days
}


fun String?.toAge(): Int {
    return try {
        //输入日期的格式
        val simpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd")
        // A null receiver or bad text throws here, and the catch returns 0.
        val date: Date = simpleDateFormat.parse(this)!!
        val now = Calendar.getInstance()
        val dob = Calendar.getInstance()

        now.time = Date()
        dob.time = date
        // A birth date later than now counts as age 0.
        if (dob.after(now)) {
            0
        } else {
            val year1 = now[Calendar.YEAR]
            val year2 = dob[Calendar.YEAR]
            // This is the raw year difference. It drops by one when this year's birthday month, or
            // the day within that month, has not come yet. For example, born in month 8 with now
            // in month 5 gives age - 1.
            val age = year1 - year2
            val month1 = now[Calendar.MONTH] + 1
            val month2 = dob[Calendar.MONTH] + 1
            val monthNum = month1 - month2
            if (monthNum < 0) {
                age - 1
            } else if (monthNum > 0) {
                age
            } else {
                //月相同
                val day1 = now[Calendar.DAY_OF_MONTH]
                val day2 = dob[Calendar.DAY_OF_MONTH]
                val dayNum = day1 - day2
                if (dayNum < 0) {
                    age - 1
                } else {
                    age
                }
            }
        }
    } catch (e: Exception) {
        0
    }
}

/**
 * 获取过去第几天的日期
 * @param past
 * @return
 */
fun getPastDate(past: Int): Date {
    val calendar: Calendar = Calendar.getInstance()
    // A negative argument moves forward instead, and overflow carries across year boundaries.
    calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - past)
    return calendar.time
}

/**
 * 获取未来 第 past 天的日期
 * @param past
 * @return
 */
fun getFutureDate(past: Int): Date {
    val calendar: Calendar = Calendar.getInstance()
    // A negative argument moves backward instead.
    calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + past)
    return calendar.time
}


/**
 * 日期转星期文字（如"星期日"）
 *
 * @receiver Date
 * @return String
 */
fun Date.toWeek(s: String ="星期"):String{
    val weekDays = arrayOf("日", "一", "二", "三", "四", "五", "六")
    val cal: Calendar = Calendar.getInstance()
    cal.time = this
    // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one gives the index
    // into weekDays. For example, Wednesday's 4 becomes 3, which selects 三.
    val w: Int = cal.get(Calendar.DAY_OF_WEEK) - 1
    return s + weekDays[if (w < 0) 0 else w]
}

/**
 * 日期转星期（数值0～6，0为星期日）
 *
 * @receiver Date
 * @return Int
 */
fun Date.toWeekForNum():Int{
    val cal: Calendar = Calendar.getInstance()
    cal.time = this
    val w: Int = cal.get(Calendar.DAY_OF_WEEK) - 1
    return  if (w < 0) 0 else w
}

/**
 * 时间戳转人机发送或收到的信息显示时间
 */
fun Long?.formatMsgTime():String{
    return try {
        val calendar1 = Calendar.getInstance()
        // A null receiver becomes the epoch, which lands in the final year.month.day branch.
        calendar1.time = Date(this ?: 0)
        val hour = calendar1.get(Calendar.HOUR_OF_DAY).let { if (it < 10){"0$it"}else "$it" }
        val minute = calendar1.get(Calendar.MINUTE).let { if (it < 10){"0$it"}else "$it" }
        val time = "$hour:$minute"
        // Whole minutes elapsed, truncated. A future timestamp gives a negative count.
        val minutes = ((System.currentTimeMillis() - calendar1.time.time)/1000)/60
        // Branches are tried top to bottom and the first match wins, so the overlapping ranges
        // resolve as follows. Below 2, including negative, gives 刚刚. From 2 to 30 and 40 to 60
        // gives N分钟前, and 31 to 39 gives 半小时前. From 61 to 300 gives whole hours, so 125 gives
        // 2小时前. From 301 to 1440 gives HH:mm, and up to 2880 or 4320 that time is prefixed with 昨天
        // or 前天. Up to 43200 gives whole days, and up to 525600 gives 30-day months. Anything
        // older gives yyyy.MM.dd.
        when (minutes) {
            in Long.MIN_VALUE until 2 -> {
                "刚刚"
            }
            in 1 until 31,in 40 until 61 -> {
                "$minutes" + "分钟前"
            }
            in 30 until 41 -> {
                "半小时前"
            }
            in 60..300 -> {
                "${minutes/60}小时前"
            }
            in 300..1440 -> {
                time
            }
            in 1440..2880 -> {
                "昨天$time"
            }
            in 2880..4320 -> {
                "前天$time"
            }
            in 4320..43200 -> {
                "${minutes/60/24}天前"
            }
            in 43200..525600 ->{
                "${minutes/60/24/30}月前"
            }
            else -> {
                // Calendar months are 0-based, hence the +1, and both parts are zero-padded to two
                // digits.
                val month = (calendar1.get(Calendar.MONTH)+1).let { if (it < 10){"0$it"}else "$it" }
                val day = calendar1.get(Calendar.DAY_OF_MONTH).let { if (it < 10){"0$it"}else "$it" }
                "${calendar1.get(Calendar.YEAR)}.$month.$day"
            }
        }
    }catch (e:Exception){
        "1970.01.01"
    }
}

/**
 * 日期字符串转人机发送或收到的信息显示时间
 */
fun String?.formatMsgTime(): String {
    return try {
        // A null receiver parses as the epoch string in the local zone. Text not matching
        // yyyy-MM-dd HH:mm:ss throws and yields the epoch label from the catch.
        val time =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(
                this ?: "1970-01-01 00:00:00"
            ).time

        val calendar1 = Calendar.getInstance()
        calendar1.time = Date(time)
        val hour = calendar1.get(Calendar.HOUR_OF_DAY).let { if (it < 10){"0$it"}else "$it" }
        val minute = calendar1.get(Calendar.MINUTE).let { if (it < 10){"0$it"}else "$it" }
        val stringTime = "$hour:$minute"
        val minutes = ((System.currentTimeMillis() - calendar1.time.time)/1000)/60
        // Uses the same minute buckets as the Long receiver version, measured from the parsed
        // moment.
        when (minutes) {
            in Long.MIN_VALUE until 2 -> {
                "刚刚"
            }
            in 1 until 31,in 40 until 61 -> {
                "$minutes" + "分钟前"
            }
            in 30 until 41 -> {
                "半小时前"
            }
            in 60..300 -> {
                "${minutes/60}小时前"
            }
            in 300..1440 -> {
                stringTime
            }
            in 1440..2880 -> {
                "昨天$stringTime"
            }
            in 2880..4320 -> {
                "前天$stringTime"
            }
            in 4320..43200 -> {
                "${minutes/60/24}天前"
            }
            in 43200..525600 ->{
                "${minutes/60/24/30}月前"
            }
            else -> {
                val month = (calendar1.get(Calendar.MONTH)+1).let { if (it < 10){"0$it"}else "$it" }
                val day = calendar1.get(Calendar.DAY_OF_MONTH).let { if (it < 10){"0$it"}else "$it" }
                "${calendar1.get(Calendar.YEAR)}.$month.$day"
            }
        }
    }catch (e:Exception){
        "1970.01.01"
    }
}
