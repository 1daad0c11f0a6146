/*
 * Pairs an int item type with untyped data and ext values.
 */
package com.valbetor.shanxian.model

data class StoreDetailInfoBean(
    /*** 具备扩展的样式类型 */
    var itemType: Int = 0,
    var data: Any? = null,
    var ext: Any? = null
)
