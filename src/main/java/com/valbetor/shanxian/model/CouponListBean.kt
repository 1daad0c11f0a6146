/*
 * Holds one coupon entry whose fields are all nullable and default to null, so any subset of them
 * may be set or left empty.
 */
package com.valbetor.shanxian.model

/**
 * isDel alone is non-null and starts as false; because this is a data class, equals, hashCode and
 * copy cover every property, including isDel.
 */
data class CouponListBean(
    var couponsName: String? = null,
    var creation: String? = null,
    var employ: Int? = null,
    var employProbability: String? = null,
    var endTime: String? = null,
    var freeState: Int? = null,
    var gross: Int? = null,
    var id: Long? = null,
    var isOverdue: Int? = null,
    var payment: Double? = null,
    var pledge: Double? = null,
    var receive: Int? = null,
    var receiveProbability: String? = null,
    var startTime: String? = null,
    var validDay: Int? = null,
    var validState: Int? = null,

    var isDel: Boolean = false,
)
