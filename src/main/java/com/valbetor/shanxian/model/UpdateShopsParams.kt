/*
 * Gathers editable store settings, including lists of types, tags and photos, into one mutable
 * value whose fields all have defaults.
 */
package com.valbetor.shanxian.model

import java.util.ArrayList

/**
 * Each instance gets its own new empty lists, and the default price is kept as the string "0.0".
 */
data class UpdateShopsParams(
    var name: String = "",  //门店名称
    var openStatus: Int = 0,//营业状态
    var openTime: String = "",//营业时间
    var closeTime: String = "",//打烊时间
    var orderReceiving: Int = 0, //是否接单
    var halfPrice: Int = 0,
    var defaultPrice: String = "0.0",
    var shopTypes: ArrayList<String> = ArrayList(),
    var tags: ArrayList<String> = ArrayList(),
    var photos: ArrayList<ImageBean> = ArrayList(),
    var offOn: Int = 0,
)
