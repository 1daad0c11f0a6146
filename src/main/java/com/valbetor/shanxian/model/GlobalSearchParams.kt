/*
 * Search parameters paged ten per page from page 1; coordinates default to empty strings.
 */
package com.valbetor.shanxian.model

data class GlobalSearchParams(
    var data: String = "",
    var longitude: String = "",
    var latitude: String = "",
    var type: Int = 0,
    var pageIndex: Int = 1,
    var pageSize: Int = 10
)
