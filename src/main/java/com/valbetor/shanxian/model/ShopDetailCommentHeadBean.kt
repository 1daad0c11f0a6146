package com.valbetor.shanxian.model

/**
 * 门店全部评论列表，头部数据
 *
 * @Path com.valbetor.shanxian.model.ShopDetailCommentHeadBean.kt
 */
data class ShopDetailCommentHeadBean(
    var commentTotalCount: Int = 0, //评论总数
    var tags: List<SelectTagBean> = listOf() //标签
)
