/*
 * Value key for a paged query chosen by page, sort rule and query type.
 */
package com.valbetor.shanxian.b.vm

data class QueryVKey(
    val pageNo: Int,
    val sort: Int, // 排序规则
    val type: Int,// 查询类型
)
