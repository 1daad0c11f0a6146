/*
 * Carries the request fields for a QR code: scene and page start empty, source 8, envVersion
 * release, both flags false, and lineColor null unless set.
 */
package com.valbetor.shanxian.model

data class AppletQrCodeParams(
    /**
     * 二维码携带参数
     */
    var scene: String = "",

    /**
     * 页面地址
     */
    var page: String = "",

    /**
     * 来源
     */
    var source: Int = 8,

    /**
     * 版本类型
     */
    var envVersion: String = "release",

    /**
     * 自动配置线条颜色
     */
    var autoColor: Boolean = false,

    /**
     * 线颜色的rgb值
     */
    var lineColor: String? = null,

    /**
     * 是否需要透明底色
     */
    var isHyaline: Boolean = false
)
