/*
 * Carries the fields for adding a shop; point holds position text, and photoLogo and photoInner
 * alias first and internal.
 */
package com.valbetor.shanxian.model

/**
 * point is built once from the constructor's lng and lat, longitude first: lng 116.4 and lat 39.9
 * give POINT(116.4 39.9); changing lat or lng later leaves it as it was.
 */
data class AddShopsFileParams(
    var name: String,
    var addr: String,
    var houseNumber: String,
    var lat: Double,
    var lng: Double,
    var first: String,
    var internal: String,
    var photos: ArrayList<ImageBean> = arrayListOf(),
    var point: String = "POINT($lng $lat)",
    var shortName: String ="",
    var shopId: String ="",
    var areaCode: String ="110100",
    var businessAreaName: String ="",
) {
    /**
     * Neither alias has a backing field, so reads and writes go straight to first here and to
     * internal below.
     */
    var photoLogo : String
        set(value) { first = value }
        get() = first

    var photoInner: String
        set(value) { internal = value }
        get() = internal
}
