/*
 * Holds one profile entry of a match list, with each field nullable and defaulting to null so an
 * entry can be built empty and filled in part; photos, tags and voice data nest other bean types.
 */
package com.valbetor.shanxian.model

/**
 * Since every parameter has a default, Kotlin also generates a no-argument constructor; equals,
 * hashCode and copy cover all 25 properties.
 */
data class MatchListBean(
    var age: Int? = null,
    var avatar: String? = null,
    var birthday: String? = null,
    var censusRegister: String? = null,
    var currentPosition: String? = null,
    var description: String? = null,
    var distance: String? = null,
    var height: Int? = null,
    var hometown: String? = null,
    var impresses: String? = null,
    var isLikeMe: Int? = null,
    var isRealHead: Int? = null,
    var members: Int? = null,
    var name: String? = null,
    var num: String? = null,
    var photoVo: PhotoVoBean? = null,
    var photoWall: List<PhotoVoBean>? = null,
    var plays: String? = null,
    var professionName: String? = null,
    var schoolName: String? = null,
    var tags: List<MatchTagBean>? = null,
    var userId: Long? = null,
    var voiceUrl: String? = null,
    var voiceVo: VideoVoBean? = null,
    var weight: Int? = null
)
