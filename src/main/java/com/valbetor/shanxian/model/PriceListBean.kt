/*
 * Holds one price entry whose price values are strings defaulting to "0"; isChecked starts false.
 */
package com.valbetor.shanxian.model

/**
 * Generated equals and hashCode include the mutable isChecked flag, so toggling it changes
 * equality and hash.
 */
data class PriceListBean (

    var avgPrice: String? = "0",
    var chargeNum: String? = "0",
    var creation: String? = "",
    var chargeMonth: String = "",
    var id: Long = 0,
    var isDel: Int? = 0,
    var modified: String? = "",
    var price: String? = "0",
    var isChecked: Boolean = false
)
