/*
 * Paging defaults to page 1 with 20 items; other fields default to null or empty.
 */
package com.valbetor.shanxian.model

data class ScriptParams(
    val pageIndex: Int = 1,
    val pageSize: Int = 20,
    val joinNum: Int? = null,
    val diff: Any? = null,
    val tagId: String = "",
    val content:String="",
)
