/*
 * Mutable data holder for one play entry, read with Gson annotations; every field is nullable, so
 * callers must handle null even where a default exists.
 */
package com.valbetor.shanxian.model

import com.google.gson.annotations.SerializedName

data class UserPlayBean(
    var details: String? = "",
    var diff: Int? = 0,
    var heat: String? = "",
    var id: Long? = 0L,
    var img: String? = "",
    var isLimit: Int? = 0,
    var manNum: Int? = 0,
    var name: String? = "",
    var orders: String? = "",
    @SerializedName(value = "photoVo", alternate = ["listPhotoVo"])
    var photoVo: PhotoVoBean? = null,
    var price: String? = "",
    var roleList: String? = "",
    var score: String? = "0",
    var sortScore: String? = "",
    var tags: List<String>? = emptyList(),
    var times: String? = "0",
    var weigh: String? = "",
    var womenNum: Int? = 0,
    var roleTotal: Int? = null
)
