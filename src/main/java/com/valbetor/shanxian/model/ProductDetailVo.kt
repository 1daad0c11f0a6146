/*
 * Carries the fields of one product detail record, including times, prices, shop and play
 * identifiers and a nested PhotoVoBean.
 */
package com.valbetor.shanxian.model

/**
 * Every property is nullable and defaults to null, so an instance can be built with any field
 * missing.
 */
data class ProductDetailVo(
    var endTime: String? = null,
    var isWorkday: Int? = null,
    var limitGross: Int? = null,
    var openingTime: String? = null,
    var payment: Double? = null,
    var photoVo: PhotoVoBean? = null,
    var playId: String? = null,
    var playName: String? = null,
    var pledge: Double? = null,
    var productId: Long? = null,
    var productName: String? = null,
    var roleTotal: String? = null,
    var rulesContent: String? = null,
    var shopId: Long? = null,
    var shopName: String? = null,
    var startTime: String? = null
)
