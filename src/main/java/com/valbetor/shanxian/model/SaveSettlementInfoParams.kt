/*
 * Mutable holder of settlement bank, branch, account and shop fields for a save request.
 */
package com.valbetor.shanxian.model

/**
 * All properties have defaults, so an instance can be built with no arguments and filled in
 * afterwards.
 */
data class SaveSettlementInfoParams(
    var source: Int = 1,
    var accountType: Int = -1,
    var accountDc: String = "",
    var bankId: String = "",
    var bankName: String = "",
    var bankAddressCode: String = "",
    var bankBranchId: String = "",
    var bankBranchName: String = "",
    var accountName: String = "",
    var accountNumber: String = "",
    var shopId: String = "",
)
