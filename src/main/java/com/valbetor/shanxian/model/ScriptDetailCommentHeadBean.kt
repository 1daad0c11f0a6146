package com.valbetor.shanxian.model

/**
 * 剧本详情-评论head
 * {
 * "commentTotalCount": 0,
 * "tags": [
 * ]
 * }
 */
data class ScriptDetailCommentHeadBean(
    var commentTotalCount: Int = 0,
    var tags: List<SelectTagBean> = listOf()
)
