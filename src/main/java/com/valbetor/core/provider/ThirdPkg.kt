/*
 * Four map apps, each with its package name and the label shown for it.
 */
package com.valbetor.core.provider

/**
 * 第三方应用包名
 */
object ThirdPkg {

    /** 地图应用 */
    enum class Map(val pkg: String, val txt: String) {
        APP_TENCENT("com.tencent.map", "腾讯地图"),
        APP_GD("com.autonavi.minimap", "高德地图"),
        APP_BD("com.baidu.BaiduMap", "百度地图"),
        APP_GOOGLE("com.google.android.apps.maps", "谷歌地图")
    }
}
