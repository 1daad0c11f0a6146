/*
 * Holds one store script entry: name, times, shop play id and female and male role counts;
 * isChecked is the only non-null field and starts false.
 */
package com.valbetor.shanxian.model

data class StoreScriptListBean(
    var name: String? = null,
    var roleFemaleNum: Int? = null,
    var roleMaleNum: Int? = null,
    var shopPlayId: Long? = null,
    var times: String? = null,
    var isChecked: Boolean = false
)
