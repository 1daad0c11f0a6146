/*
 * Pairs display text with a checked flag and an untyped payload.
 */
package com.valbetor.shanxian.model

data class CheckTagModel(
    var text:String,
    var isChecked:Boolean,
    var tag:Any?
)
