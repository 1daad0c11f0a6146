package com.valbetor.shanxian.model

/**
 * 匹配过滤条件
 *
 */
data class MatchFilterBean(
    var creation: String? = null,
    var dating: Int? = null,
    var gender: String? = null,
    var isDel: String? = null,
    var isLookMembers: Int? = null,
    var lat: String? = null,
    var lon: String? = null,
    var maxAge: Int? = null,
    var minAge: Int? = null,
    var modified: String? = null,
    var place: Int? = null,
    val placeName: String? = null,
    var placeType: Int? = null,
    var point: String? = null,
    var takeOff: Int? = null,
    var userId: Long? = null
)
