package com.valbetor.shanxian.model

/**
 * 排期条目
 */
data class ScheduleItemBean(
    val playName: String, //剧本名称
    val roomId: String, //场地ID
    val roomName: String, //场地名称
    val startTime: String, //场地开始时间
)
