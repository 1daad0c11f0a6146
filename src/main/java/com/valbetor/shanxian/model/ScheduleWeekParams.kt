/*
 * Holds five weekly schedule values as strings; none has a default, so callers must supply each.
 */
package com.valbetor.shanxian.model

data class ScheduleWeekParams(
    val room: String,
    val week: String,
    val openingRemind: String,
    val startTime: String,
    val remark: String
)
