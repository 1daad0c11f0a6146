/*
 * Holds one user account record: identifiers, phone, role, lock state and cause, timestamps and
 * avatar.
 */
package com.valbetor.shanxian.model

/**
 * Every field is nullable and defaults to null, so a missing value stays distinct from zero or
 * empty.
 */
data class UserInfoAboutWxBean(
    var accountOpenId: String? = null,
    var attestation: Int? = null,
    var cMsgId: String? = null,
    var causeLock: String? = null,
    var creation: String? = null,
    var id: Long? = null,
    var isV: Int? = null,
    var locked: Int? = null,
    var modified: String? = null,
    var msgId: Int? = null,
    var name: String? = null,
    var openid: String? = null,
    var role: Int? = null,
    var sxId: String? = null,
    var tel: String? = null,
    var unionid: String? = null,
    var avatarVo: PhotoVoBean? = null
)
