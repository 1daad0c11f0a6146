package com.valbetor.shanxian.model

/**
 * times may be null or empty, so check its size before reading index 0 or 1.
 */
data class StoreTimesBean(
    var status: String? = "",// 0：商户状态 -1-店铺关闭 0-休息中 1-可接单
    var times: List<String>? = emptyList() // 第一位是开店的时间，第二位是关店时间
)
