/*
 * Holds one store tag's ids, name, timestamps and display status ("0" by default), plus an
 * isChecked flag that starts false.
 */
package com.valbetor.shanxian.model

data class StoreTagBean(
    var creation: String? = "",
    var id: String? = "",
    var modified: String? = "",// 编辑时间
    var name: String? = "",// 呐喊助威，恭恭敬敬，吹口哨
    var status: String? = "0",// 显示状态
    var tagId: String? = "",
    var isChecked: Boolean = false
)
