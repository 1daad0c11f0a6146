package com.valbetor.shanxian.model

/**
 * @Des: 创建活动获取价格参数
 */
data class CreateOrganizePriceParams(
    var rio: String? = null,
    var coupon: String? = null,
    var orderId: String = "",
    var member: Int? = null,
    var createType: Int = 0
)
