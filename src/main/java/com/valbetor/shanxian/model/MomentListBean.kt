/*
 * Mutable record of one moment entry: text, counts, ids, place and attached photo or video
 * references.
 */
package com.valbetor.shanxian.model

/**
 * Every field has a default, allowing no-argument construction; video starts as an empty instance,
 * photos as null.
 */
data class MomentListBean(
    var body: String? = "",
    var commentNum: Int? = 0,
    var flashType: Int? = 0,
    var id: Long? = 0L,
    var likeNum: Int? = 0,
    var name: String? = "",
    var place: String? = "",
    var title: String? = "",
    var userId: Long? = 0L,
    var photoVo: PhotoVoBean? = null,
    var flashPhotoVo: PhotoVoBean? = null,
    var flashVideoVo: VideoVoBean? = VideoVoBean(),
)
