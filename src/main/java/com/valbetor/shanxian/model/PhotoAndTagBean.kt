package com.valbetor.shanxian.model

/**
 * 发布动态 照片和标签
 */
data class PhotoAndTagBean(
    var photoListVo :  List<PhotoVoBean>? = null,
    var playTagList : List<PlayTagBean>? = null,
    var selfTagList : List<PlayTagBean>? = null
)
