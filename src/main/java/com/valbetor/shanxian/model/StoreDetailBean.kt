/*
 * Holds a store's detail fields as mutable properties; every field but shopId is nullable with a
 * default, so an empty constructor gives empty strings, "0" values and empty lists.
 */
package com.valbetor.shanxian.model

/**
 * Prices, status and order flags are strings defaulting to "0", while shopId is a non-null Long
 * starting at 0.
 */
data class StoreDetailBean (
    /** 关门时间 */
    var closeTime: String? = "",
    var defaultPrice: String? = "0",
    /** 半价浏览时间 */
    var halfPrice: String? = "0",
    var name: String? = "",
    /** 店铺状态 */
    var offOn: String? = "0",
    /** 开业时间 */
    var openTime: String? = "",
    /** 主动接单 */
    var orderReceiving: String? = "0",
    /** 店铺图片 */
    var photos: ArrayList<ImageBean>? = ArrayList(),
    var shopId: Long = 0,
    /** 店铺类型 */
    var shopTypes: ArrayList<Int>? = ArrayList(),
    /** 店铺标签 */
    var tags: ArrayList<String>? = ArrayList(),
    /** 店铺标签 */
    var tagsArr: ArrayList<StoreTagBean>? = ArrayList()
)
