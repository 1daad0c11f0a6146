/*
 * Pairs a nullable team count with a nullable OrganizeListBean list.
 */
package com.valbetor.shanxian.model

data class SxHomeTeamBean(
    var teamNum: Int? = null,
    var teamList: List<OrganizeListBean>? = null,
)
