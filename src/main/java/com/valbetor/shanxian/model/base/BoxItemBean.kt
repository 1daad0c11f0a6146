/*
 * Immutable record of one box entry; every field, even nextTimeStamp, is a nullable string.
 */
package com.valbetor.shanxian.model.base

data class BoxItemBean(
    val id: String?,
    val nextTimeStamp: String?,
    val openStatus: String?,
    val photo: String?,
    val playName: String?,
    val playId: String?,
    val roomName: String?,
    val roomNumber: String?
)
