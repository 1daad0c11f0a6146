/*
 * Holds three nullable strings without defaults, so all three must be passed, even as null, to
 * construct one.
 */
package com.valbetor.shanxian.model.base

data class TokenModel(
    val additionalProp1: String?,
    val additionalProp2: String?,
    val additionalProp3: String?
)
