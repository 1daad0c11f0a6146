package com.valbetor.shanxian.model

/**
 * 剧本详情条目，itemType 区分条目类型
 */
data class ScriptDetailInfoBean(
    var itemType: Int = 0,
    var data: Any? = null,
    var ext: Any? = null

)
