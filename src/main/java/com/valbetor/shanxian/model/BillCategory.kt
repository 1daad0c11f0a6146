/*
 * Data holder for one bill category; every field is mutable and defaulted.
 */
package com.valbetor.shanxian.model

data class BillCategory(
    var classId: Long? = 0,
    var className: String? = "",
    var classPhoto: String? = "",
    var type: String? = "0",
    var itemType: Int = 0,
    var isChecked: Boolean = false
)
