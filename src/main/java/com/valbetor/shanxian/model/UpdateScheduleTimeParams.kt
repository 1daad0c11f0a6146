/*
 * Carries a date, a time and a schedule ID as strings, each empty by default.
 */
package com.valbetor.shanxian.model

data class UpdateScheduleTimeParams(
    var date:String = "",   //日期
    var time:String = "",    //日程时间
    var scheduleId:String = "" //日程ID
)
