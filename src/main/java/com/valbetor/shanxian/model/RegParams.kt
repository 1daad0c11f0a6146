/*
 * Groups the registration fields into one mutable data object.
 */
package com.valbetor.shanxian.model

/**
 * device and source default to null, type to "c", and the rest to empty strings.
 */
data class RegParams(
    var code: String = "",
    var tel: String = "",
    var openid: String = "",
    var headimgurl: String = "",
    var nickname: String = "",
    var unionid: String = "",
    var device: String? = null,
    var source: String? = null,
    var type: String = "c"
)
