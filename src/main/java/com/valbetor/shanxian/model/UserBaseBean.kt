/*
 * Holds one user's profile as mutable, nullable properties that all default to null, so an
 * instance can be built empty or partly filled; avatar and tag data sit in nested PhotoVoBean and
 * TagBean objects.
 */
package com.valbetor.shanxian.model

/**
 * As a data class, equality, hashCode, copy and toString cover all eighteen constructor
 * properties; the tag lists may themselves be null and may also hold null elements.
 */
data class UserBaseBean(
    var attentionStatus: Int?= null,
    var avatar: String?= null,
    var avatarVo: PhotoVoBean?= null,
    var birthday: String?= null,
    var description: String?= null,
    var fansNum: Int?= null,
    var gender: Int?= null,
    var hometown: Int?= null,
    var hometownStr: String?= null,
    var impressTagList: List<Any?>?= null,
    var likeNum: Int?= null,
    var members: Int?= null,
    var mvp: Int?= null,
    var name: String?= null,
    var playTagList: List<TagBean?>?= null,
    var selfTagList: List<TagBean?>?= null,
    var sxId: String?= null,
    var voiceUrl: String?= null
)
