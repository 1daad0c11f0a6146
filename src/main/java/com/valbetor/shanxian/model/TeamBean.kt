/*
 * Plain mutable record of one team's details; every field is nullable and has a default, so
 * TeamBean() needs no arguments.
 */
package com.valbetor.shanxian.model

/**
 * userList is typed List<Any>, so callers must cast its elements.
 */
data class TeamBean(
    var duration: String? = "",
    var female: Int? = 0,
    var img: String? = "",
    var imgOss: String? = "",
    var lack: String? = "",
    var male: Int? = 0,
    var playId: String? = "",
    var playName: String? = "",
    var price: String? = "0.0",
    var score: String? = "",
    var staffId: String? = "",
    var staffName: String? = "",
    var startTime: String? = "",
    var teamId: Long? = 0,//拼车ID
    var teamName: String? = "",//拼车名
    var userList: List<Any>? = null,//参与人
    var startDate: String? = ""
)
