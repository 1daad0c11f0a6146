package com.valbetor.shanxian.model

/**
 * 按标签分类的剧本列表
 */
data class ScriptCategoryBean(
    var list: ArrayList<PlayListBean>? = arrayListOf(),
    var tagId: Long? = 0,
    var tagName: String? = ""
)
