/*
 * Holds six nullable fields; creation, modified and isDel are strings, id defaults to zero.
 */
package com.valbetor.shanxian.model

data class SysNotifyListBean(
    var content: String? = "",
    var creation: String? = "",
    var id: Long? = 0,
    var isDel: String? = "",
    var modified: String? = "",
    var title: String? = ""
)
