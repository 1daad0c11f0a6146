/*
 * Pairs an integer item type with an untyped payload; both are optional.
 */
package com.valbetor.shanxian.model

data class BookkeepingListBean(
    var itemType:Int=0,
    var data:Any?=null
)
