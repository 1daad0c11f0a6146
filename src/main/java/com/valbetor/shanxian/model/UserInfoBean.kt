package com.valbetor.shanxian.model

/**
 * 用户信息 (登录用户、组局成员、好友)
 */
data class UserInfoBean(
    var id: Long? = 0L,
    var userId: Long? = 0L,
    var name: String? = "",
    var nickname: String? = "",
    var avatar: PhotoVoBean? = null,
    var avatarVo: PhotoVoBean? = null,
    var gender: String? = "",
    var sxId: String? = "",
    var tel: String? = "",
    var msgId: String? = "",
    var cMsgId: String? = "",
    var bMsgId: String? = "",
    var birthday: String? = ""
)
