/*
 * Pairs a menu, its id and type with a checked flag that is false by default.
 */
package com.valbetor.shanxian.model

data class StaffPermissionBean(
    var menu: String,
    var type: Int,
    var menuId: Long,
    var isCheck: Boolean = false
)
