package com.valbetor.shanxian.model

/**
 * @Des: 创建组局参数
 */
data class CreateOrganizeParams(
    var playId: String = "",
    var shopId: String = "",
    var start: CreateOrganizeStartTime = CreateOrganizeStartTime(),
    var isOpen: Int = 0,
    var isNotes: Int = 0,
    var teamType: Int = 0,
    var itemType: String = "app",
    var credit: Int = 0
)
