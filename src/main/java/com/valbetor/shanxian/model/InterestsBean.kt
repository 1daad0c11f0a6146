/*
 * Holds one record of balance, level and identity values, with every property nullable and mutable
 * so an instance can be created empty and filled in afterwards.
 */
package com.valbetor.shanxian.model

/**
 * Every parameter has a default (zero for numbers, empty text for strings, null for photoVo), so a
 * no-argument constructor call works.
 */
data class InterestsBean(
    var active: Int? = 0,
    var balance: Int? = 0,
    var creation: String? = "",
    var discount: String? = "",
    var expenseBalance: Int? = 0,
    var freezeBalance: Int? = 0,
    var groupList: String? = "",
    var id: Long? = 0,
    var isDel: Int? = 0,
    var level: Int? = 0,
    var levelName: String? = "",
    var modified: String? = "",
    var name: String? = "",
    var nickName: String? = "",
    var note: String? = "",
    var photoVo: PhotoVoBean? = null,
    var rio: String? = "",
    var shopId: Long? = 0,
    var source: String? = "",
    var sxId: String? = "",
    var tel: String? = "",
    var totalBalance: Int? = 0,
    var usableBalance: Int? = 0,
    var userId: Long? = 0
)
