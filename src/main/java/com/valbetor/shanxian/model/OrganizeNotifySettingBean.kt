/*
 * Holds a user's notify settings as mutable fields, each nullable and defaulting to null.
 */
package com.valbetor.shanxian.model

/**
 * Times and the creation and modified stamps are plain strings, and the flags are Int rather than
 * Boolean.
 */
data class OrganizeNotifySettingBean(
    var creation:String?=null,
    var isAccept:Int?=null,
    var isDel:Int?=null,
//    是否等待
    var isWait:Int?= null,
    var modified:String?=null,
    var userId:Long?=null,
//    工作日结束时间
    var usualEndTime:String?=null,
//    工作日开始时间
    var usualStartTime:String?=null,
//    周末结束时间
    var weekendEndTime:String?=null,
//    周末开始时间
    var weekendStartTime:String?=null
)
