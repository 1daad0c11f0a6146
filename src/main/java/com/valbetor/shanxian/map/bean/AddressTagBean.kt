/*
 * Holds a tag name together with a text color kept as a string.
 */
package com.valbetor.shanxian.map.bean

data class AddressTagBean(val name: String, val textColor: String)
