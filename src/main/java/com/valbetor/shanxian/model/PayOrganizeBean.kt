/*
 * Holds one order id with its orders, shop payment ways, team and deadline.
 */
package com.valbetor.shanxian.model

data class PayOrganizeBean(
    var orderId: Long? = null,
    var orders: List<PayOrganize>? = null,
    var shopPayInfo: List<PayWay>? = null,
    var team: Team? = null,
    var deadline: Long? = null
)
