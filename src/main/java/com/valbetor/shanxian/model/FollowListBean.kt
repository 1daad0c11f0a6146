/*
 * Holds one followed user's profile entry; every field is nullable and defaults to null.
 */
package com.valbetor.shanxian.model

data class FollowListBean(
    var nickName: String? = null,
    var photoVo: PhotoVoBean? = null,
    var state: Int? = null,
    var userId: String? = null,
    var userImg: String? = null,
    var userSynopsis: String? = null,
)
