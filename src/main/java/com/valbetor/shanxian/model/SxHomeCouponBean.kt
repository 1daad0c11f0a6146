/*
 * Carries one shop's details (name, address, logo, score, sign-up fee, pledge and trip counts);
 * every field is nullable and defaults to null, so readers must handle any value being absent.
 */
package com.valbetor.shanxian.model

data class SxHomeCouponBean(
    var address: String? = null, // 详细地址
    var avgscore: String? = null,
    var freeState: Int? = null, // 是否免费加入0-需要支付报名费，1-查看服务费
    var gross: Int? = null, // 发车车次
    var id: Long? = null,
    var inventory: Int? = null, // 保底车次
    var isWorkday: Int? = null, // 是否是工作日
    var limitGross: Int? = null, // 最高车次
    var name: String? = null, // 商铺名称
    var payment: Double? = null, // 报名费
    var photo: String? = null, // 商铺logo
    var photoVo: PhotoVoBean? = null,
    var pledge: Double? = null,
    var shopId: Long? = null
)
