/*
 * Mutable holder for prepayId, callJson and amounts; nullable fields default to empty or zero.
 */
package com.valbetor.shanxian.model

data class PrePayBean (
    var callJson: String? = "",
    var combineCode: String? = "",
    var prepayId: String? = "",
    var payType: Int? = 0,
    var totalAmount: Int? = 0
)
