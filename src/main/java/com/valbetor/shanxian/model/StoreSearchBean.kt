/*
 * Holds one store search result with address, scores, distance, price, plays, tags, store classes
 * and photo.
 */
package com.valbetor.shanxian.model

/**
 * Every field is nullable but defaults to an empty string, zero, an empty list or a new
 * PhotoVoBean rather than null.
 */
data class StoreSearchBean(
    var address: String? = "",
    var avgscore: String? = "",
    var distance: String? = "",
    var id: Long? = 0,
    var isCollect : Int? = 0,
    var name: String? = "",
    var photo: String? = "",
    var photoVo: PhotoVoBean? = PhotoVoBean(),
    var playPrice : String? = "",
    var plays : List<Any>? = listOf(),
    var shopTag: String? = "",
    var shopclass : List<String> ? = listOf(),
    var sumScore: String? = "",
    var tags : List<String> ? = listOf()
)
