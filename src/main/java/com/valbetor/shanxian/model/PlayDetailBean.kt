/*
 * Holds one play's details as a mutable data class whose properties are all nullable and
 * defaulted, so it can be built with no arguments.
 */
package com.valbetor.shanxian.model

/**
 * Most strings default to empty, while scoreId, isContent, playCount, photoVo and both lists
 * default to null.
 */
data class PlayDetailBean(
        var avgPrice:String? = "",
        var details:String? = "",
        var diff:String? = "",
        var heat:String? = "",
        var id:Long? = 0L,
        var isChange:Int? = 0,
        var isLimit:String? = "",
        var issuer:String? = "",
        var listPhoto:String? = "",
        var name:String? = "",
        var orders:String? = "",
        var photoVo: PhotoVoBean? = null,
        var playRoleInfoResList: ArrayList<PlayRoleBean>? = null,
        var playTagsRefList: List<PlayTagsRef>? = null,
        var playType:String? = "",
        var roleFemaleNum:Int? = 0,
        var roleMaleNum:Int? = 0,
        var score: String? = "",
        var times: Double? = 0.0,
        var writer:String? = "",
        var scoreId:String? = null,
        var isContent:String? = null,
        var playCount:Int? = null
)
