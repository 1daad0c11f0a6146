package com.valbetor.shanxian.model

/**
 * Share payload; shareType is -1 until set, text fields default to empty strings.
 */
data class ShareContentBean(
    var title: String = "", //分享内容标题
    var description: String = "",//分享描述
    var cover: String = "", //分享图片
    var defaultUrl: String = "https://app.example/", //分享跳转地址
    var minPath: String = "", //小程序路径
    var targetId: String = "", //分享目标id
    var tag: Any? = null, //任意参数
    var fromUser: UserInfoBean = UserInfoBean(), //分享用户
    var shareType: Int = -1,
)
