/*
 * Paging, location and date filters for a shop list by playId; coordinates are strings, not
 * numbers.
 */
package com.valbetor.shanxian.model

data class GetShopListByPlayIdParams(
    var playId: Long ?= null,
    var pageIndex: Int = 1,
    var pageSize: Int = 10,
    var longitude: String ?= null,
    var latitude: String ?= null,
    var date:String ?= null,
    var week:String?=null
)
