/*
 * Mutable holder of itemType, title, scheduleId and three Boolean show flags, each defaulting to
 * false.
 */
package com.valbetor.shanxian.model

data class SMBean(
    var itemType: Int = 0,
    var title: String = "",
    var showBg: Boolean = false,
    var showBorder: Boolean = false,
    var showIndicator: Boolean = false,
    var scheduleId: String = ""
)
