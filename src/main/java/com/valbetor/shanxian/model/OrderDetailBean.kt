/*
 * Holds a combined order's amounts, state, shop phone, expiry and product detail, with its child
 * orders listed as OrderDetailChildBean items.
 */
package com.valbetor.shanxian.model

/**
 * Every property is nullable and defaults to null, so an instance can be built empty and filled
 * later.
 */
data class OrderDetailBean(
        var combineCode: String? = null,
        var combineCreateTime: String? = null,
        var combineOrderAmount: Double? = null,
        var combineState: Int? = null,
        var combineTotalAmount: Double? = null,
        var shopTel: String? = null,
        var expirationTime: Int? = null,
        var orderList: List<OrderDetailChildBean>? = null,
        var orderNumber: Int? = null,
        var productDetailVo: ProductDetailVo? = null,
        var bMsgId: String? = null

)
