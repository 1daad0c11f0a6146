package com.valbetor.shanxian.model

/**
 * Every switch defaults to 0 (off) unless it is set explicitly.
 */
data class StoreSettingModifyParams(
    var startTeamBtn: Int = 0,// 成为组队者开关 0-关闭 1-开启
    var acceptOrderBtn: Int = 0,// 接受订单开关 0-关闭 1-开启
    var publishTeamBtn: Int = 0,// 发车开关 0-关闭 1-开启
    var jumpTeamBtn: Int = 0,// 跳车开关 0-关闭 1-开启
    var rescueTeamBtn: Int = 0// 救火车开关 0-关闭 1-开启
)
