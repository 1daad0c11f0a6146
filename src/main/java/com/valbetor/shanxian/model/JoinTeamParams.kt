package com.valbetor.shanxian.model

/**
 * 加入工作室实体类
 */
data class JoinTeamParams(
    var teamId: String = "",
    var users: List<String> = emptyList(),
    var itemType: String = "app"
)
