/*
 * A plain coupon holder with sale, count, shop-name and rules fields that CouponInfo lacks. It is
 * not Parcelable, and it types validDay and validstate as Int where CouponInfo uses String.
 */
package com.valbetor.shanxian.model

data class CouponInfoBean(
    var couponsName: String? = null,
    var endTime: String? = null,
    var freeState: Int? = null,
    var gross: Int? = null,
    var id: Long? = null,
    var isCommon: Int? = null,
    var isWorkday: Int? = null,
    var limitGross: Int? = null,
    var payment: Double? = null,
    var pledge: Double? = null,
    var rulesContent: String? = null,
    var shopId: Long? = null,
    var shopName: String? = null,
    var startTime: String? = null,
    var validDay: Int? = null,
    var validstate: Int? = null
)
