/*
 * Holds one user coupon's data; every property is nullable and mutable, defaulting to zero, empty
 * text, or null for photoOss.
 */
package com.valbetor.shanxian.model

/**
 * Generated equals, hashCode, and copy use all eleven properties, since each is declared in the
 * primary constructor.
 */
data class UserCouponsBean(
    var endTime: String? = "",
    var id: Long? = 0,
    var isCommon: Int? = 0,
    var isWorkday: Int? = 0,
    var name: String? = "",
    var photo: String? = "",
    var photoOss: PhotoVoBean? = null,
    var pledge: Int? = 0,
    var shopId: Long? = 0,
    var validDay: String? = "",
    var validState: String? = ""
)
