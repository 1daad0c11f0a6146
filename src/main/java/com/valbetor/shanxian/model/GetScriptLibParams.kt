/*
 * Holds paging and optional filters for a script-library query; unset nullable filters stay null,
 * and content defaults to empty.
 */
package com.valbetor.shanxian.model

data class GetScriptLibParams(
    var pageIndex: Int = 1,
    var pageSize: Int = 20,
    var joinNum: Int? = null,
    var diff: Int? = null,
    var content: String = "",
    var cityLimits: Int? = null,
    var city: String? = null,
    var tagsId: String? = null,
    var shopId: Long? = null
)
