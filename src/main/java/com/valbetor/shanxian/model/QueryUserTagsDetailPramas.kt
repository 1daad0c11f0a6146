/*
 * Carries a user id plus a flag and a count for each of three tag kinds.
 */
package com.valbetor.shanxian.model

/**
 * Only userId has no default; the flags and counts start at zero.
 */
data class QueryUserTagsDetailPramas(
    var userId: String,
    //自身标签标记
    var selfTag: Int = 0,
    //自身标签标记
    var selfTagNum: Int = 0,
    //玩耍标签标记
    var playTag: Int = 0,
    //玩耍标签标记
    var playTagNum: Int = 0,
    //印象标签标记
    var impressTag: Int = 0,

    //印象标签标记
    var impressTagNum: Int = 0
)
