/*
 * Left and right radius values for a calendar cell's background; both default to zero.
 */
package com.valbetor.shanxian.b.view.adapter

data class CalendarBgRadius(
    var left: Int = 0,
    var right: Int = 0
)
