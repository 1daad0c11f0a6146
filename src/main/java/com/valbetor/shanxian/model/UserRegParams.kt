/*
 * Holds six user fields, each a non-null string defaulting to empty.
 */
package com.valbetor.shanxian.model

data class UserRegParams(
    var headimgurl: String = "",
    var nickname: String = "",
    var tel: String = "",
    var code: String = "",
    var device: String = "",
    var source: String = ""

)
