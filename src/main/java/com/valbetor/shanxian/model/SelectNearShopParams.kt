package com.valbetor.shanxian.model

/**
 * Filters default to empty strings; paging starts at pageIndex 1, 20 per page.
 */
data class SelectNearShopParams(
    var pageIndex: Int = 1,
    var pageSize: Int = 20,
    var distance: String = "", //距离
    var classification: String = "", //分类
    var bsinessArea: String = "", //区域
    var priority: String = "", //优先级
    var price: String = "", //均价
    var openStatus: String = "", //开关
    var newShop: String = "", //新增
    var longitude: String = "", //经度
    var latitude: String = "", //纬度
    var city: String = "" //城市
)
