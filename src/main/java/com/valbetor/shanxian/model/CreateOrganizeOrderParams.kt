package com.valbetor.shanxian.model

/**
 * @Des: 创建组局订单参数
 */
data class CreateOrganizeOrderParams(
    var orderId: String = "",
    var price: String = "",
    var rio: String? = null,
    var member: Int? = null,
    var coupon: String? = null,
    var tel: String = "",
    var createType: Int = 0,
    var itemType: String = "app"
)
