/*
 * Holds one list entry with an id, name, pinyin and sname.
 */
package com.valbetor.shanxian.model

/**
 * Every field defaults to an empty string, though null is still allowed.
 */
data class PCChildListBean (
    var id:String? = "",
    var name:String? = "",
    var pinyin:String? = "",
    var sname:String?=""
    )
