/*
 * Mutable month record nesting BKDay lists, which in turn nest BKBill entries.
 */
package com.valbetor.shanxian.model

data class BKMonth(
    var month: String? = "",
    var monthCost: String? = "0",
    var monthIncome: String? = "0",
    var dayList: MutableList<BKDay>? = ArrayList(),
)
