/*
 * Holds one vote record in which every field is nullable and has a default, so it can be built
 * with no arguments.
 */
package com.valbetor.shanxian.model

/**
 * Defaults are zero, empty strings, a new PhotoVoBean and an empty user list rather than null.
 */
data class VoteBean(

    var adminId: Long? = 0,
    var avatar: String? = "",
    var avatarOss: PhotoVoBean? = PhotoVoBean(),
    var endTime: String? = "",
    var isVote: Int? = 0,
    var msg: String? = "",
    var note: String? = "",
    var proficiencyScore: Int? = 0,
    var sendTime: String? = "",
    var serviceScore: Int? = 0,
    var teamId: Long? = 0,
    var toUserId: Long? = 0,
    var type: Int? = 0,
    var userList: List<UserInfoBean>? = listOf()

)
