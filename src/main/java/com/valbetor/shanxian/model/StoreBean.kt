/*
 * Holds a store's address, its coordinates as strings, photos, review and shop id. Every field is
 * nullable; areaCode and shortName default to null, not empty.
 */
package com.valbetor.shanxian.model

data class StoreBean(
    var addr: String? = "",
    var houseNumber: String? = "",  //门牌号
    var lat: String? = "", //纬度
    var lon: String? = "",  //经度
    var name: String? = "",
    var photos: List<ImageBean>? = emptyList(),
    var point: String? = "",
    var review: Int? = 0,
    var shopId: Int? = 0,  //shop id
    var areaCode:String? = null,
    var shortName:String? = null
)
