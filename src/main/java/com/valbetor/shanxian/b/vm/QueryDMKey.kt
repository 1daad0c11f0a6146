/*
 * Value key for a paged query over a time range, 20 items per page by default.
 */
package com.valbetor.shanxian.b.vm

data class QueryDMKey(
    val pageNo: Int,
    val startTime: String,// 查询开始时间
    val endTime: String,// 查询结束时间
    val pageSize: Int = 20
)
