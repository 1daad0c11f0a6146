/*
 * Holds play-list query parameters; only userId is required, and the four Int fields default to 0.
 */
package com.valbetor.shanxian.model

data class QueryUserPlayListParams(
    var userId: String,
    var likePlay: Int = 0,
    var likePlayNum: Int = 0,
    var hasPlayed: Int = 0,
    var hasPlayedNum: Int = 0,
)
