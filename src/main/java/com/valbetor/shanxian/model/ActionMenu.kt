/*
 * Holds one menu entry as mutable, nullable fields that default to empty strings or zero.
 */
package com.valbetor.shanxian.model

data class ActionMenu(
    var childMenu: String? = "",
	var creation: String? = "",
	var icon: String? = "",
	var id: Long? = 0,
	var isDel: String? = "",
	var level: Int? = 0,
	var menu: String? = "",
	var modified: String? = "",
	var parent: Int? = 0,
	var sort: Int? = 0,
	var url: String? = ""
)
