/*
 * Mutable parameters for a paged staff-list query; callers must supply pageIndex, and
 * partTimeStatus may stay null.
 */
package com.valbetor.shanxian.model

data class QueryStaffListByPageParams(
     var pageIndex: Int,
     var pageSize: Int = 20,
     var status:Int=0,
     var partTimeStatus: Int? = null,
     var content: String = "",
)
