package com.valbetor.shanxian.model.upload

data class MediaUploadParams(
    var path: String = "",                //文件绝对路径
    var source: Int = 0,                  //来源
    var type: Int = 0,                    //类型，图片为0
    private var isCompress: Boolean = true   //图片类型，是否压缩图片
){

    /**
     * Compression applies only to images (type 0). Setting true on another type still reads back
     * false, while the stored flag keeps the value.
     */
    var isNeedCompress: Boolean
        get() = isCompress && type == 0
        set(value) {
            isCompress = value
        }

    /**
     * 上传图片来源
     * @property code Int 图片来源：[1:门店, 2:剧本, 3:个人资料，4:闪拍, 5:二维码，6:进件文件, 7:举报图片, 8:临时图片]
     */
    enum class ImageSource(desc: String, val code: Int) {
        STORE("门店", 1),
        SCRIPT("剧本", 2),
        PROFILE("个人资料", 3),
        MOMENT("闪拍", 4),
        QRCODE("二维码", 5),
        JOIN("进件文件", 6),
        REPORT("举报图片", 7),
        TEMPORARY("临时图片", 8)
    }

    /**
     * 上传视频来源
     * @property code Int 视频来源：[1:门店, 2:个人资料, 3:闪拍, 4:系统]
     */
    enum class VideoSource(desc: String, val code: Int) {
        STORE("门店", 1),
        /**
         * The same place has different codes in the two enums, for example PROFILE is 3 for images
         * but 2 for videos.
         */
        PROFILE("个人资料", 2),
        MOMENT("闪拍", 3),
        SYSTEM("系统", 4)
    }

}
