/*
 * Groups an account number, name, shop id and available amount, all nullable and null by default.
 */
package com.valbetor.shanxian.model

data class WithdrawPreBean(
    var acountNo: String?= null,
    var availableAmount: Double?= null,
    var name: String?= null,
    var shopId: String?= null
)
