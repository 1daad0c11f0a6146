package com.valbetor.shanxian.model

/**
 *
 * 城市列表
 */
data class CityBean(
    var area: String? = "",
    var city: String? = "",
    var id: Long = 0,
    var province: String? = ""
)
