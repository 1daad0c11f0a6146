package com.valbetor.shanxian.model

/**
 * All fields are read-only strings without defaults; the day and start time are carried as text.
 */
data class ScheduleDayParams(
    val room: String,//房间
    val day: String,//日期
    val openingRemind: String,//开播提醒
    val startTime: String,//开始时间
    val remark: String,//排版说明
)
