package com.valbetor.shanxian.model

/**
 * Only photoLogo, photoInter and point are mutable; every other field is fixed at construction.
 */
data class AddShopInfoParams(
    val merchantName: String = "",//商家名称
    val addr: String = "",//商家地址
    val houseNumber: String = "",//门店门牌号
    var photoLogo: String = "",//门店logo照片
    var photoInter: String = "",//门店内景照片
    val area: String = "",//区县
    val city: String = "",//城市
    var point: String = "",//经纬度
    val name: String = "",//联系人
    val tel: String = "",//联系电话
    val busImg: String = "",//营业执照照片
    val businessArea: String = "",//营业期限
)
