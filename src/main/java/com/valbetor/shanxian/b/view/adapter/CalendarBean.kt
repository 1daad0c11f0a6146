/*
 * Holds one calendar cell's data: label, layout type defaulting to the day item, selection flag,
 * and background margin and radius settings.
 */
package com.valbetor.shanxian.b.view.adapter

import com.valbetor.shanxian.b.R

data class CalendarBean(
    val date:String,
    val sub:String = "",
    val type:Int = R.layout.item_calendar_day,
    var checked:Boolean = false,
    val fullDate:String = "",
    var showCellBg:Boolean = false,
    var margin: CalendarBgMargin = CalendarBgMargin(),
    var radius: CalendarBgRadius = CalendarBgRadius(),
    var week:Int = 0,
    var lastDay:Int = 31
)
