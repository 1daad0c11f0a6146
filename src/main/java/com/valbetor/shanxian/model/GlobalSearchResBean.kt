/*
 * Holds one global search result, split into five kinds (moments, experiences, stores, teams,
 * users), each given as a list plus a separate count.
 */
package com.valbetor.shanxian.model

/**
 * Lists default to empty and counts to zero, but all stay nullable, so callers still need null
 * checks; counts are not derived from list sizes.
 */
data class GlobalSearchResBean(
    var flashList: List<MomentListBean>? = emptyList(),     // 动态列表
    var flashNum: Int? = 0,                                 // 动态数量
    var playList: List<UserPlayBean>? = emptyList(),        // 经历列表
    var playNum: Int? = 0,                                  // 经历数量
    var shopList: List<StoreSearchBean>? = emptyList(),     // 门店列表
    var shopNum: Int? = 0,                                  // 门店数量
    var teamList: List<OrganizeListBean>? = emptyList(),    // 团列表
    var teamNum: Int? = 0,                                  // 团数量
    var userList: List<UserInfoBean>? = emptyList(),        // 用户列表
    var userNum: Int? = 0                                   // 用户数量
)
