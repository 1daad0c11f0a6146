/*
 * Holds paging, starting at page 1 of 10 items, plus optional null-defaulted filters.
 */
package com.valbetor.shanxian.model

data class SelectPlayLibraryParams(
    var pageIndex:Int = 1,
    var pageSize:Int = 10,
    var preNum:Int? = null,
    var difficulty:Int?  = null,
    var cityLimits: Int? = null,
)
