package com.valbetor.shanxian.model

/**
 * Pairs an integer item type with a payload; both must be supplied, non-null.
 */
data class BookkeepingStatisticsBean(
    var itemType:Int,
    var data:Any
)
