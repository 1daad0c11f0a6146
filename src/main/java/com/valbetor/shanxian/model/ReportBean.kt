/*
 * Holds a report entry: id, name, sort, isDel, creation and modified, each nullable with a
 * default.
 */
package com.valbetor.shanxian.model

data class ReportBean(
    var creation: String? = "",
    var id: Long? = 0,
    var isDel: Int? = 0,
    var modified: String? = "",
    var name: String? = "",
    var sort: Int? = 0
)
