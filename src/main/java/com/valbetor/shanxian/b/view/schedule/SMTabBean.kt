/*
 * A mutable data holder pairing day and date strings with an integer week.
 */
package com.valbetor.shanxian.b.view.schedule

data class SMTabBean(
    var day: String,
    var week: Int,
    var date: String,
)
