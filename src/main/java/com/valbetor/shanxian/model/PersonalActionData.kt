/*
 * One action entry; only itemType is required, the rest default empty.
 */
package com.valbetor.shanxian.model

data class PersonalActionData(
    var itemType: Int,
    var menu: String = "",
    var icon: String = "",
    var url: String = "",
    var storeName: String = "",
    var storeId: String = ""
)
