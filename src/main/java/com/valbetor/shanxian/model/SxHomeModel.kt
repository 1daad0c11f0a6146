/*
 * Tags an untyped data payload with an Int view type, so readers must cast data.
 */
package com.valbetor.shanxian.model

data class SxHomeModel(var viewType: Int, var data: Any, var ext: Any? = null)
