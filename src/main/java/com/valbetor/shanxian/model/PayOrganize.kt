/*
 * Plain data holder for an order-style record linked to a shop, play, team and user, with price,
 * state and time fields; every property defaults to null.
 */
package com.valbetor.shanxian.model

data class PayOrganize(
    var batch: Long? = null,
    var code: String? = null,
    var deadTime: Long? = null,
    var id: Long? = null,
    var orderState: Int? = null,
    var payId: Long? = null,
    var payStrategy: Int? = null,
    var playId: Long? = null,
    var playName: String? = null,
    var price: Double? = null,
    var shopId: Long? = null,
    var shopName: String? = null,
    var splitTime: Long? = null,
    var teamId: Long? = null,
    var tel: String? = null,
    var userId: Long? = null
)
