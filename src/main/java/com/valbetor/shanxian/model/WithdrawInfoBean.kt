/*
 * Holds two amounts as doubles and two codes as ints, all nullable and null by default.
 */
package com.valbetor.shanxian.model

data class WithdrawInfoBean(
    var availableAmount: Double?= null,
    var merchantType: Int?= null,
    var pendingAmount: Double?= null,
    var settleStatus: Int?= null
)
