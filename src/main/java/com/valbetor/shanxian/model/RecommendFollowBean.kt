/*
 * Holds one recommended user's profile data and follow state.
 */
package com.valbetor.shanxian.model

/**
 * Every field is nullable except isFollow, which defaults to 0.
 */
data class RecommendFollowBean(
    var ativeCou: Int? = null,
    var avatar: String? = null,
    var id: Long? = null,
    var isEva: String? = null,
    var isV: Int? = null,
    var name: String? = null,
    var passivityCou: Int? = null,
    var photoVo: PhotoVoBean? = null,
    var isFollow:Int=0
)
