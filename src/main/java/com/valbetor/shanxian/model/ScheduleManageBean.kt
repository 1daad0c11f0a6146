package com.valbetor.shanxian.model

/**
 *
 * 场地排期list
 */
data class ScheduleManageBean(
    var roomId: Long? = 0,
    var roomName: String? = "",
    var list: ArrayList<SMTimeBean>? = null
)
