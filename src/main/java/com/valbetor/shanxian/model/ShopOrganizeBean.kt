/*
 * A mutable data class with only nullable properties describes one shop entry. Defaults are mostly
 * empty strings, so a no-argument instance can be built.
 */
package com.valbetor.shanxian.model

/**
 * Counts and prices such as minJoinNum, roleTotal and defaultPrice are Strings and must be parsed.
 * extData is untyped Any.
 */
data class ShopOrganizeBean(
    var defaultPrice: String? = "",
    var details: String? = "",
    var diff: String? = "",
    var dressUp: String? = "",
    var id: Long? = 0L,
    var listPhoto: String? = "",
    var listPhotoVo: PhotoVoBean? = null,
    var maxJoinNum: String? = "",
    var minJoinNum: String? = "",
    var name: String? = "",
    var playType: String? = "",
    var roleFemaleNum: String? = "",
    var roleMaleNum: String? = "",
    var roleTotal: String? = "",
    var tagList: String? = "",
    var times: String? = "",
    var extData: Any? = null
)
