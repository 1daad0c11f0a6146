/*
 * Gathers team search filters, location, start time and paging; only distance is non-null, empty
 * by default, and paging starts at page 1 of 20.
 */
package com.valbetor.shanxian.model

data class SelectTeamParams(
    var distance:String = "",
    var classification:String? = null,
    var priority: String? = null,
    var price: String? = null,
    var peopleNum:String? = null,
    var longitude:String? =null,
    var latitude:String? = null,
    var city:String? = null,
    var area:String? = null,
    var businessArea:String? = null,
    var pageIndex:Int = 1,
    var pageSize:Int = 20,
    var startTime:String? = null,
)
