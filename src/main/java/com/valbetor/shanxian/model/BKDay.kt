/*
 * Mutable day record pairing cost and income text with its BKBill list.
 */
package com.valbetor.shanxian.model

data class BKDay(
    var day: String? = "",
    var dayCost: String? = "0",
    var dayIncome: String? = "0",
    var billList: MutableList<BKBill>? = ArrayList(),
)
