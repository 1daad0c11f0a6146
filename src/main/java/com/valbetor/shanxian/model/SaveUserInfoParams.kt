/*
 * Mutable holder of optional user profile fields for a save request.
 */
package com.valbetor.shanxian.model

/**
 * Every property is nullable and defaults to null, so any subset of fields can be set.
 */
data class SaveUserInfoParams(
    var avatar: String? = null,
    var name: String? = null,
    var gender: Int? = null,
    var birthday: String? = null,
    var hometown: String? = null,
    var censusRegister: String? = null,
    var professionId: String? = null,
    var schoolId: String? = null,
    var height: String? = null,
    var description: String? = null,
    var voiceUrl: String? = null,
)
