/*
 * Holds one moment's post, author, media and like or comment state, with every field nullable and
 * defaulting to null, so an empty instance can be built and filled in later.
 */
package com.valbetor.shanxian.model

/**
 * Equality, hashCode and copy() cover all twenty properties; copy() is shallow, so the copies
 * share the same mutable lists.
 */
data class MomentLiBeanV2(
    var body: String? = null,
    var commentNum: Int? = null,
    var creation: String? = null,
    var creationTime: Long? = null,
    var id: Long? = null,
    var isLike: Int? = null,
    var likeNum: Int? = null,
    var photoVos: MutableList<PhotoVoBean>? = null,
    var place: String? = null,
    var title: String? = null,
    var type: Int? = null,
    var userId: Long? = null,
    var videoVo: VideoVoBean? = null,
    var avatarVo: PhotoVoBean? = null,
    var name: String? = null,
    var topics: MutableList<TopicBean>? = null,
    var medias: MutableList<MediaBean>? = null,
    var isCurrentUser: Int? = null,
    var isAtt: Int? = null,
    var ext: Any? = null,
)
