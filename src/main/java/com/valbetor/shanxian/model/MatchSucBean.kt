/*
 * Holds a matched user's profile fields. Every property is nullable and defaults to null, so an
 * instance can be built even when values are missing.
 */
package com.valbetor.shanxian.model

data class MatchSucBean(
    var age: Int? = null,
    var avatar: String? = null,
    var avatarOss: PhotoVoBean? = null,
    var birthday: String? = null,
    var description: String? = null,
    var gender: Int? = null,
    var isMembers: Int? = null,
    var isWait: Int? = null,
    var name: String? = null,
    var source: String? = null,
    var sxId: String? = null,
    var tel: String? = null,
    var userId: Long? = null,
    var msgId: String? = null
)
