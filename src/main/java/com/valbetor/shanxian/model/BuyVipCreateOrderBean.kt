/*
 * Holds order fields (code, pay ways, privilege id, total amount), all defaulting to null.
 */
package com.valbetor.shanxian.model

data class BuyVipCreateOrderBean (
    var code:String?=null,
    var payWay:List<PayWay>?=null,
    var privilegeId:Int?=null,
    var totalAmount:Int?=null,
)
