/*
 * Holds one record for a team that plays a game, with its team, staff, price, start time, gender
 * counts and member list, as a mutable data class.
 */
package com.valbetor.shanxian.model

/**
 * Every parameter has a default, so the JVM also gets a no-argument constructor; most fields start
 * at zero or empty, but changeClothes, tags, poorDate and totalNum start as null.
 */
data class MerchantOrganizeBean(
    var diff: Int? = 0,
    var duration: Double? = 0.0,
    var female: Int? = 0,
    var img: String? = "",
    var imgOss: PhotoVoBean? = PhotoVoBean(),
    var isJoin: String? = "",
    var lack: String? = "",
    var male: Int? = 0,
    var playId : Long? = 0,
    var playName: String? = "",
    var price: Double? = 0.0,
    var score: String? = "",
    var staffId: Int? = 0,
    var staffName: String? = "",
    var startTime: String? = "",
    var teamId : Long? = 0,
    var teamName: String? = "",
    var userList: List<UserInfoBean>? = listOf(),

    var changeClothes:Int? = null,
    var tags : List<String>? = null,
    var poorDate: Long? = null ,//时间是否需要加上判断时间
    var totalNum: Int? = null,

    var isNotice: Int? = 0
    )
