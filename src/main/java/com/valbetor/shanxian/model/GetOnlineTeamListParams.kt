/*
 * Paging request for online team lists, defaulting to the first page of ten.
 */
package com.valbetor.shanxian.model

data class GetOnlineTeamListParams(
    var type: Int = 0,
    var pageIndex: Int = 1,
    var pageSize: Int = 10,
    var shopId: String = ""
)
