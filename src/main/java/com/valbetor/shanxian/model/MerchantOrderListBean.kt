/*
 * Mutable order-list entry; all properties are nullable with null defaults, and the avatar is held
 * both as a String and as a PhotoVoBean.
 */
package com.valbetor.shanxian.model

data class MerchantOrderListBean(
    var avatar: String? = null,
    var avatarVo: PhotoVoBean? = null,
    var code: String? = null,
    var createTime: String? = null,
    var name: String? = null,
    var sxId: String? = null,
    var totalAmount: Double? = null,
    var type: Int? = null,
    var userId: Long? = null
)
