package com.valbetor.shanxian.model

/**
 * 订单列表实体类
 */
data class OrderListBean(
    var code: String? = null,
    var combineState: Int? = null,
    var createTime: String? = null,
    var orderNumber: Int? = null,
    var photoVo: PhotoVoBean? = null,
    var productId: Long? = null,
    var productName: String? = null,
    var shopId: Long? = null,
    var shopName: String? = null,
    var totalAmount: Double? = null,
    var type: Int? = null
)
