/*
 * Holds one entry of a team listing as a plain data class with no behaviour: the play, the shop
 * and its address, start time, gender counts, price, tags, joined users and clothing-change flags.
 */
package com.valbetor.shanxian.model

/**
 * Every property is a nullable var with a default, so the class can be built with no arguments.
 * Most numeric values are held as strings defaulting to "0". startTimeStamp and totalNum start as
 * null, so readers must handle null before using them. The generated equals, hashCode and copy
 * cover all properties, including the lists and photo beans.
 */
data class OrganizeListBean(
    var diff: String? = "0",
    var distance: String? = "",
    var duration: String? = "0.0",
    var female: String? = "0",
    var img: String? = "",
    var lack: String? = "",
    var lackNum: Int?=0,
    var male: String? = "0",
    var notShowNum: String? = "0",
    var playId: Long? = 0L,
    var playName: String? = "",
    var playPhotoVo: PhotoVoBean?=null,
    var poorDate: String? = "0",
    var price: String?="0",
    var score: String? = "0",
    var shopAddr: String? = "",
    var shopId: Long? = 0L,
    var shopImg: String? = "",
    var shopName: String? = "",
    var shopPhotoVo: PhotoVoBean?=null,
    var startTime: String? = "",
    var startTimeStamp: Long? = null,
    var status: String? = "0",
    var tags: List<String>? = listOf(),
    var teamId: Long? = 0L,
    var userList: List<UserInfoBean>? = listOf(),
    var dressUp: String? = "0", //1换衣服，0未填写
    var isLimit: Int? = 0,// 0没有限制 1,有限制 2，锁定(我点击换衣服之后)
    var changeClothes: Int? = 0, // 1我选择换衣服
    var totalNum: Int? = null // 总人数（剧本人数+店长人数）
)
