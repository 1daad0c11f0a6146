/*
 * Groups four PlayRankingBean lists, each nullable and null by default, so any may be absent.
 */
package com.valbetor.shanxian.model

data class SxHomeRankingBean(
    var newList: List<PlayRankingBean>? = null,// "新增排行数据"
    var ordersList: List<PlayRankingBean>? = null,// "订单排行"
    var salesList: List<PlayRankingBean>? = null,// "销售榜单"
    var scoreList: List<PlayRankingBean>? = null, // "积分排行"
)
