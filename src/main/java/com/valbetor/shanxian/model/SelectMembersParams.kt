/*
 * Mutable member-query filters; paging starts at page 1 with 20 per page.
 */
package com.valbetor.shanxian.model

data class SelectMembersParams(
    var search: String = "",
    var topUp: Int = 0,
    var creation: Int = 2,
    var pageIndex: Int = 1,
    var pageSize: Int = 20,
    var active: Int = 2,
)
