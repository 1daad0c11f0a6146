/*
 * Mutable report parameters with non-null defaults: reportType starts at -1, strings start empty,
 * and photos starts as an empty list.
 */
package com.valbetor.shanxian.model

data class ReportParams(
    var reportType: Int = -1, // 举报类型
    var passivityUserId: String = "",// 被举报用户id
    var bodyId: String = "",// 被举报主体对象ID
    var titleName: String = "",// 标签
    var content: String = "", // 举报理由
    var photos: List<String> = emptyList(),
    var picLocalPath: String = "",
    var titleId: String = ""
)
