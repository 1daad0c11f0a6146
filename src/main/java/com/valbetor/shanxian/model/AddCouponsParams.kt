package com.valbetor.shanxian.model

/**
 * Prices, times and counts are strings and flags are Int; all fields have defaults, so an empty
 * instance can be filled later.
 */
data class AddCouponsParams(
    var couponsName: String = "",//优惠券名称
    var payment: String = "",//实际付款价格
    var pledge: String = "",//押金
    var validstate: String = "",//券有效期
    var startTime: String = "",   //开始时间
    var endTime: String = "",   //结束时间
    var validDay: String = "",   //领券后有效期
    var gross: String = "",   //核销场数
    var limitGross: String = "",   //每人限核销场数
    var isRules: Int = 0,   //有无核销规则
    var rulesContent: String = "", //核销规则
    var isWorkday: Int = 0,   //可否用于节假日
    var isCommon: Int = 0,   //可否通用
    var freeState: Int = 0,   //是否免押
    var shopId: String = "",    //门店ID
    var deadlineTime: String = ""    //自动放券时间点
)
