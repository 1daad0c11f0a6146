/*
 * Describes one menu entry with icon, link, sort order and timestamps, all nullable.
 */
package com.valbetor.shanxian.model

data class SxHomeMenuBean(
    var creation: String? = null,
    var icon: String? = null,
    var id: Long? = null,
    var menu: String? = null,
    var modified: String? = null,
    var sort: Int? = null,
    var url: String? = null,
)
