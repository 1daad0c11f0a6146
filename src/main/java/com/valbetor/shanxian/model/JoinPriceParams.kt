/*
 * Bundles four non-null values, each defaulting to empty text or zero.
 */
package com.valbetor.shanxian.model

data class JoinPriceParams(
    var orderId: String = "",
    var rio: String = "",
    var coupon: String = "",
    var member: Int = 0
)
