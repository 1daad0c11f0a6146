/*
 * Holds one mutable record of profile fields; every property is nullable and defaults to an empty
 * string, zero or a fresh nested object, except avatarVo, which starts null.
 */
package com.valbetor.shanxian.model

/**
 * As a data class, equals, hashCode and copy cover all nineteen properties; copy is shallow, so
 * nested objects stay shared between copies.
 */
data class Info(
var avatar: String? = "",
var cardName: String? = "",
var cardNumber: String? = "",
var censusRegister: CensusRegister? = CensusRegister(),
var creation: String? = "",
var credit: Int? = 0,
var description: String? = "",
var gender: Int? = 0,
var height: Int? = 0,
var hometown: Hometown? = Hometown(),
var locked: Int? = 0,
var modified: String? = "",
var name: String? = "",
var profession: Profession? = Profession(),
var school: SchoolBean? = SchoolBean(),
var sxId: String? = "",
var tel: String? = "",
var userId: Long? = 0L,
var avatarVo: PhotoVoBean? = null
)
