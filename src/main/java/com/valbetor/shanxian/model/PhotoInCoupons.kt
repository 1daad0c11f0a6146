package com.valbetor.shanxian.model

/**
 * 优惠券  预览图
 */
data class PhotoInCoupons(
    var photo: String? = "",
    var photoType: Int? = 0,
    var photoVo: PhotoVoBean? = PhotoVoBean(),
    var videoVo: VideoVoBean? = VideoVoBean()
)
