/*
 * Pairs an integer type tag with a payload of any type, which readers must cast themselves.
 */
package com.valbetor.shanxian.model

data class MultiItemBean(var itemType: Int, var data: Any)
