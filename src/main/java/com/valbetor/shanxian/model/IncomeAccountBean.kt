/*
 * Holds one commission income account; every field is nullable and defaults to null, so an
 * instance can be built from partial data.
 */
package com.valbetor.shanxian.model

data class IncomeAccountBean(
    var commissionId: Long? = null,
    var commissionType: Int? = null,
    var creation: String? = null,
    var id: Long? = null,
    var modified: String? = null,
    var nonWithdrawAmount: Double? = null,
    var totalAmount: Double? = null,
    var withdrawAmount: Double? = null
)
