/*
 * Mutable record of one interaction message: sender, text, creation string, related body id and
 * images.
 */
package com.valbetor.shanxian.model

/**
 * All fields are optional, but msgType and bodyType default to null rather than a value.
 */
data class MsgInteractionBean(
    var avatar: String? = "",
    var avatarOss: PhotoVoBean? = null,
    var bodyId: Long? = 0L,
    var creation: String? = "",
    var msg: String? = "",
    var name: String? = "",
    var photo: String? = "",
    var photoVo: PhotoVoBean? = null,
    var userId: Long? = 0L,
    var msgType: Int? = null,
    var bodyType: Int? = null,
)
