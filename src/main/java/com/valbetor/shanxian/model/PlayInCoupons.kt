/*
 * Holds one mutable record; every property is nullable with a default, so it can be built with no
 * arguments and filled in later.
 */
package com.valbetor.shanxian.model

/**
 * As a data class, equals, hashCode and copy use all eighteen properties; copy shares the same
 * photoVo and tags objects.
 */
data class PlayInCoupons(
    var details: String? = "",
    var diff: Int? = 0,
    var heat: String? = "",
    var id: Long? = 0,
    var img: String? = "",
    var isLimit: Int? = 0,
    var manNum: Int? = 0,
    var name: String? = "",
    var orders: String? = "",
    var photoVo: PhotoVoBean? = PhotoVoBean(),
    var price: String? = "",
    var roleList: String? = "",
    var score: String? = "",
    var sortScore: String? = "",
    var tags: List<Any>? = listOf(),
    var times: Double? = 0.0,
    var weigh: String? = "",
    var womenNum: Int? = 0
)
