package com.valbetor.shanxian.model

import com.valbetor.shanxian.model.base.Token

/**
 * All properties have defaults, allowing no-argument construction.
 */
data class UserBean(
    var attestation: Int? = 0,
    var causeLock: String? = "",
    var creation: String? = "",
    var id: Long? = 0,
    var info: Info? = Info(),
    var isV: Int? = 0,
    var locked: Int? = 0,
    var modified: String? = "",
    var name: String? = "",
    var oauth: Token? = Token(),
    var openid: String? = "",
    var role: Int? = 0,
    var sxId: String? = "",
    var tel: String? = "",
    var unionid: String? = ""

) {
    // The stored value is ignored; the id is always derived from the user id.
    var bMsgId: String = ""
        get() = "b${id}"
    /**
     * Same rule with a "c" prefix: id 42 gives "c42", and a null id gives "cnull".
     */
    var cMsgId: String = ""
        get() = "c${id}"
}
