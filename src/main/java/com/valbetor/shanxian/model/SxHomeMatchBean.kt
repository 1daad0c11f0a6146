/*
 * Holds one matched user's age, avatar, distance, name, photo and id, all optional.
 */
package com.valbetor.shanxian.model

data class SxHomeMatchBean(
    var age: Int? = null,
    var avatar: String? = null,
    var distance: String? = null,
    var isLikeMe: Int? = null,
    var name: String? = null,
    var photoVo: PhotoVoBean? = null,
    var userId: Long? = null,
)
