/*
 * Holds mutable values describing a script upload; the last six parameters have defaults, so
 * callers may leave them out.
 */
package com.valbetor.shanxian.model

import java.util.ArrayList

/**
 * Because copy() is shallow, a copied instance shares the same tagArr list with the original.
 */
data class UploadScriptParams(
    var name: String,
    var roleMaleNum: Int,
    var roleFemaleNum: Int,
    var times: String,
    var minJoinNum: Int,
    var maxJoinNum: Int,
    var diff: String,
    var playType: String,
    var tagArr: ArrayList<String>,
    var details: String,
    var listPhoto: String,
    var id: Long? = null,
    var reverse: Int = 0,
    var dressUp: Int = 0,
    var defaultPrice: String = "",
    var shopId: String = "",
    var roleTotal: Int = 0
)
