/*
 * Mutable data holder for a user's notification settings: integer on/off flags, creation and
 * modification strings, and the owning user id.
 */
package com.valbetor.shanxian.model

data class UserNotifySettingBean(
    var creation: String = "",
    var isComment: Int = 0,
    var isDel: Int = 0,
    var isFlash: Int = 0,
    var isFocus: Int = 0,
    var isLikeMe: Int = 0,
    var isMatch: Int = 0,
    var isPraise: Int = 0,
    var isPrivate: Int = 0,
    var modified: String = "",
    var userId: Long = 0L
)
