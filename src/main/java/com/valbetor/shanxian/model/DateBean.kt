/*
 * Holds a date as text alongside a Long timestamp, with defaults for both.
 */
package com.valbetor.shanxian.model

data class DateBean(
        var date: String = "",
        var timestamp: Long = 0
)
