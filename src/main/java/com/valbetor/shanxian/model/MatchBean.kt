/*
 * Pairs currentTime and nextTime with a nullable MatchListBean list.
 */
package com.valbetor.shanxian.model

data class MatchBean(
    var currentTime: Long? = 0,
    var nextTime: Long? = 0,
    var list: List<MatchListBean>? = null
)
