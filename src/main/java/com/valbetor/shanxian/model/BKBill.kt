/*
 * Mutable bill entry; amount and type are kept as text, both defaulting to "0".
 */
package com.valbetor.shanxian.model

data class BKBill(
    var amount: String? = "0",
    var className: String? = "",
    var classPhoto: String? = "",
    var id: Long? = 0,
    var time: String? = "",
    var type: String? = "0"//0支出，1收入
)
