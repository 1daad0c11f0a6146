/*
 * Holds mutable paging and filter values, defaulting to page 1 with ten items per page.
 */
package com.valbetor.shanxian.model

data class PlayRankingParams(
    var pageIndex: Int = 1,
    var pageSize: Int = 10,
    var city: String = "",
    var rules: Int = 0,
)
