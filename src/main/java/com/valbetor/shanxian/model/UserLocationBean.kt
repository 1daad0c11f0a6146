/*
 * Holds a user's area, parent area and coordinates.
 */
package com.valbetor.shanxian.model

/**
 * lat and lng stay strings, and every field defaults to null.
 */
data class UserLocationBean(
    var areaId: Long? = null,
    var areaName: String? = null,
    var id: Long? = null,
    var lat: String? = null,
    var lng: String? = null,
    var parentAreaId: Int? = null,
    var parentAreaName: String? = null,
    var type: Int? = null
)
