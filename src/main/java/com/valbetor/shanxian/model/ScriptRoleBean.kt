package com.valbetor.shanxian.model

/**
 * Unset fields fall back to playId 0 and roleGender 1. id is a String while playId is a Long.
 */
data class ScriptRoleBean(
    val playId: Long = 0,//ID
    var roleName: String = "",//角色名称
    var roleGender: Int = 1,//性别
    var roleDetail: String = "",//简介
    var roleCover: String = "",//封面
    var id: String = "",

    )
