/*
 * A mutable data class with nullable properties holds one entry's player counts and timing.
 */
package com.valbetor.shanxian.model

/**
 * duration defaults to "0", not empty, and noMFCount is the only Int field.
 */
data class ShopOrganizingBean(
    var duration: String? = "0",
    var female: String? = "",
    var femaleCount: String? = "",
    var id: Long? = 0L,
    var male: String? = "",
    var maleCount: String? = "",
    var noMFCount: Int? = 0,
    var playName: String? = "",
    var startTime: String? = "",
    var teamCount: String? = "",
)
