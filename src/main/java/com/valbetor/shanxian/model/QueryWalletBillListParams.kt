/*
 * Paging and filter parameters for listing wallet bills.
 */
package com.valbetor.shanxian.model

/**
 * By default, page 1 with twenty rows and no filter.
 */
data class QueryWalletBillListParams(
    //分页
    var pageIndex: Int = 1,
    var pageSize: Int = 20,

    //筛选条件
    //日期
    var month: String = "",
    var type: Int? = null,
)
