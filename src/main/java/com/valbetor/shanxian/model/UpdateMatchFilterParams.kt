/*
 * Holds mutable filter fields, each with a default, so a no-argument instance is already complete.
 */
package com.valbetor.shanxian.model

/**
 * The first four fields also accept null; the age range defaults to 18–60, and coordinates are
 * kept as strings, empty by default.
 */
data class UpdateMatchFilterParams(
        var takeOff: Int? = 0,
        var dating: Int? = 0,
        var minAge: Int? = 18,
        var maxAge: Int? = 60,
        var isLookMembers: Int = 0,
        var placeType: Int = 0,
        var place: String = "",
        var lon: String = "",
        var lat: String = "",
)
