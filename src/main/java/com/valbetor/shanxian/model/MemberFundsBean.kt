/*
 * Holds one member funds record for a shop, with amounts, payment method, operation type, note and
 * timestamps, all nullable and defaulting to null.
 */
package com.valbetor.shanxian.model

/**
 * Equality, hashing, copy and toString come from the data class and cover all twelve constructor
 * fields.
 */
data class MemberFundsBean(
    var creation: String? = null,
    var giveMoney: Double? = null,
    var id: Long? = null,
    var isDel: String? = null,
    var modified: String? = null,
    var money: Double? = null,
    var note: String? = null,
    var operationType: String? = null,
    var payMethod: String? = null,
    var shopId: Long? = null,
    var totalMoney: Double? = null,
    var userId: Long? = null
)
