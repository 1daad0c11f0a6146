/*
 * Holds one coupon record; every field is nullable and defaults to null, so any subset may be set.
 */
package com.valbetor.shanxian.model

data class CouponRecordBean(
    var avatar: String? = null,
    var creation: String? = null,
    var isUse: Int? = null,
    var name: String? = null,
    var photoVo: PhotoVoBean? = null,
    var sxId: String? = null,
    var userId: Long? = null
)
