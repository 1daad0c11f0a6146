/*
 * Describes one shop entry: address, score, distance, payment and pledge amounts, photo data, a
 * workday flag and a sharing flag.
 */
package com.valbetor.shanxian.model

/**
 * Most fields default to empty strings or zero rather than null, but photoVo still starts as null,
 * and isShared is the only non-null property, starting at false.
 */
data class CouponCenterBean(var address: String? = "",
                            var avgscore: String? = "",
                            var distance: String? = "",
                            var id: Long? = 0,
                            var isWorkday: Int? = 0,
                            var name: String? = "",
                            var payment: Double? = 0.0,
                            var photo: String? = "",
                            var photoVo: PhotoVoBean? = null,
                            var pledge: Double? = 0.0,
                            var shopId: Long? = 0,
                            var isShared: Boolean = false
) {
}
