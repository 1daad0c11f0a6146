package com.valbetor.shanxian.model

/**
 * @Description: 用户标签
 */
data class UserTagsBean(
    var impressTagList: List<TagBean>? = emptyList(),
    var playTagList: List<TagBean>? = emptyList(),
    var selfTagList: List<TagBean>? = emptyList(),
)
