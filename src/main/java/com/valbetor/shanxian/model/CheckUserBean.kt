/*
 * Pairs a message id, optional avatar and name with an initially unchecked selection flag.
 */
package com.valbetor.shanxian.model

data class CheckUserBean(
    var msgId : String = "",
    var avatar : String? = null,
    var name : String?=null,
    var isChecked :Boolean = false
)
