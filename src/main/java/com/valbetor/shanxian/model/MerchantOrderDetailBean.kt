/*
 * Mutable order-detail record; every property is nullable and defaults to null, so any field not
 * supplied at construction stays null, with both amounts held as Double.
 */
package com.valbetor.shanxian.model

data class MerchantOrderDetailBean(
    var code: String? = null,
    var couponName: String? = null,
    var creatTime: String? = null,
    var name: String? = null,
    var orderAmount: Double? = null,
    var payType: Int? = null,
    var remark: String? = null,
    var rio: String? = null,
    var tel: String? = null,
    var totalAmount: Double? = null,
    var type: Int? = null
)
