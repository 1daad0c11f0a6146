/*
 * Holds a schedule slot's start time, timestamp and team list.
 */
package com.valbetor.shanxian.model

data class ShopScheduleBean(
    var startTime:String? = "",
    var teamList:ArrayList<TeamBean>? = ArrayList(),
    var startTimestamp:Long = 0
)
