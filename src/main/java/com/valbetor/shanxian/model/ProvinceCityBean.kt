/*
 * Holds an id, name, pinyin and sname, with a nullable childList of PCChildListBean entries that
 * defaults to null.
 */
package com.valbetor.shanxian.model

data class ProvinceCityBean(
    var id: String? = "",
    var name: String? = "",
    var pinyin: String? = "",
    var sname: String? = "",
    var childList: List<PCChildListBean>? = null
)
