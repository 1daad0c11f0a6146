package com.valbetor.shanxian.b.view.adapter

/**
 * Margins (px) of a calendar cell's background: widened at the ends of a week or a range
 */
data class CalendarBgMargin(
    var left: Int = 0,
    var top: Int = 0,
    var right: Int = 0,
    var bottom: Int = 0
)
