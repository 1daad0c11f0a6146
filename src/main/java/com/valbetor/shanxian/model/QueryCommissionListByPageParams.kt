/*
 * Mutable parameters for a paged commission-list query; they default to page 1, twenty rows and
 * empty strings.
 */
package com.valbetor.shanxian.model

data class QueryCommissionListByPageParams(
        var startTime: String = "",
        var endTime: String = "",
        var pageIndex: Int = 1,
        var pageSize: Int = 20,
        var shopId: String = ""
)
