/*
 * Holds a user's home-page profile as a mutable data class; every field is nullable and defaulted,
 * so it can be built with no arguments.
 */
package com.valbetor.shanxian.model

/**
 * Counts and flags are strings defaulting to "0", except isV, an Int defaulting to 0; text fields
 * default to empty, avatarVo and voiceVo to null.
 */
data class QueryUserHomeBean(
    /**
     *  关注数
     */
    var attentionNum: String? = "0",
    var attestation: String? = "0",
    var avatar: String? = "",
    var avatarVo: PhotoVoBean? = null,
    var credit: String? = "",
    var dropNum: String? = "0",
    var endTime: String? = "",
    var fansNum: String? = "0",
    var favouriteNum: String? = "0",
    var isExposure: String? = "0",
    var isMembers: String? = "0",
    var isV: Int? = 0,
    var joinNum: String? = "0",
    var jumpNum: String? = "0",
    var likeNum: String? = "0",
    var mvp: String? = "",
    var name: String? = "",
    var rescueNum: String? = "0",
    var superNum: String? = "0",
    var voiceUrl: String? = "",
    var voiceVo: VideoVoBean? = null
)
