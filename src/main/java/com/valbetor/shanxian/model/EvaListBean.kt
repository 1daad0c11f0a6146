/*
 * Holds one list entry as a mutable data class. Every property is nullable and defaults to null.
 * Scores are kept as strings and creationTime as a Long, and images, video and media nest as
 * PhotoVoBean, VideoVoBean and MediaBean values.
 */
package com.valbetor.shanxian.model

/**
 * Because every parameter has a default, EvaListBean() builds an empty instance. The generated
 * equals and hashCode compare all twenty-two properties.
 */
data class EvaListBean(
    var body: String?= null,
    var bodyId: Long?= null,
    var bodyName: String?= null,
    var bodyOssVo: PhotoVoBean?= null,
    var bodyScore: String?= null,
    var creation: String?= null,
    var creationTime: Long?= null,
    var id: Long?= null,
    var isLike: Int?= null,
    var shopAddress: String?= null,
    var sourceType: Int?= null,
    var title: String?= null,
    var playTags: List<String>?= null,
    var avatarVo: PhotoVoBean?= null,
    var myScore: String?= null,
    var name: String?= null,
    var photoVos: List<PhotoVoBean>?= null,
    var type: Int?= null,
    var userId: Int?= null,
    var videoVo: VideoVoBean?= null,
    var medias: List<MediaBean>?= null,
    var place: String?= null
    )
