/*
 * Holds one shop's details in a Kotlin data class, so equality, hashCode and copy compare every
 * field; each field is mutable and nullable with a default, so ShopInfoRespVo() builds without
 * arguments.
 */
package com.valbetor.shanxian.model

/**
 * Most numbers are stored as strings; averagePrice and score default to "0.0", while scoreNum and
 * shopId are numeric types defaulting to 0.
 */
data class ShopInfoRespVo(
    var address: String? = "",
    var averagePrice: String? = "0.0",
    var distance: String? = "",
    var dmscore: String? = "",
    var envirScore: String? = "",
    var isCollect: String? = "",
    var latitude: String? = "",
    var longitude: String? = "",
    var name: String? = "",
    var openTime: String? = "",
    var photo: String? = "",
    var photoNum: String? = "",
    var photoVo: PhotoVoBean? = null,
    var playsScore: String? = "",
    var rollingOss: String? = "",
    var score: String? = "0.0",
    var scoreNum: Int? = 0,
    var serviceScore: String? = "",
    var shopId: Long? = 0,
    var shopType: List<Int>? = listOf(),
    var tagName: List<String>? = listOf(),
    var videoNum: String? = ""
)
