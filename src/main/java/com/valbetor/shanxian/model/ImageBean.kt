package com.valbetor.shanxian.model

/**
 * photoVo and videoVo default to null, and every other field is nullable despite its default; id
 * is Long while shopId is Int.
 */
data class ImageBean(
    var coverUrl: String? = "",    //视频封面
    var creation: String? = "",    // 创建时间
    var duration: String? = "",    // 视频时长
    var height: Int? = 0,          // 图片高度
    var id: Long? = 0L,            // 媒体id
    var location: Int? = 0,        // 媒体顺序
    var modified: String? = "",    // 修改时间
    var offOn: Int? = 0,           // 图片上下架
    var photo: String? = "",       // 图片
    var photoType: String? = "0",  //图片种类
    var shopId: Int? = 0,          // 门店id
    var size: Int? = 0,            // 图片大小
    var status: Int? = 0,          // 图片状态
    var videoId: String? = "",     // 视频id
    var width: Int? = 0,           // 图片宽度
    var photoVo: PhotoVoBean? = null,
    var videoVo: VideoVoBean? = null
)
