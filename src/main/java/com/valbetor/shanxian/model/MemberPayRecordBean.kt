/*
 * Mutable data class describing one member payment record. Every field is nullable and defaults to
 * null, so an instance can be built from any subset of values.
 */
package com.valbetor.shanxian.model

data class MemberPayRecordBean(
    var amountPayable: Double? = null,
    var changeType: Int? = null,
    var creation: String? = null,
    var id: Long? = null,
    var isDel: Int? = null,
    var modified: String? = null,
    var money: Double? = null,
    var payMethod: Int? = null,
    var shopId: Long? = null,
    var shopOrder: String? = null,
    var tradeName: String? = null,
    var tradeOrder: String? = null,
    var tradeState: Int? = null,
    var tradeType: Int? = null,
    var userId: Long? = null
)
