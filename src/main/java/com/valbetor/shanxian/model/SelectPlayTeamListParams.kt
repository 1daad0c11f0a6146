/*
 * Carries city, coordinates, play id and paging, defaulting to page 1 of 20 with empty strings.
 */
package com.valbetor.shanxian.model

data class SelectPlayTeamListParams(
    var city:String = "",
    var latitude:String = "",
    var longitude:String = "",
    var pageIndex:Int = 1,
    var pageSize:Int = 20,
    var playId:String = ""
)
