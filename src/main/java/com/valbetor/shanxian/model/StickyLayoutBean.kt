/*
 * Wraps a payload of any type with an integer item type, so readers must cast data themselves.
 */
package com.valbetor.shanxian.model

data class StickyLayoutBean(var itemType: Int, var data: Any)
