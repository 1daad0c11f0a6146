/*
 * Holds one picker row: a year header or a checkable month.
 */
package com.valbetor.core.view.picker

data class MonthBean(
    val itemType: Int = 0,
    val year: Int = 1970,
    val month: Int = 1,
    var isChecked: Boolean = false,
    val tag: String = "1970.01.01"
)
