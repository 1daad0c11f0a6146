/*
 * Pairs a nullable name with nullable num and type integers, each defaulting to null.
 */
package com.valbetor.shanxian.model

data class EvaTyBean(
    var name: String?= null,
    var num: Int?= null,
    var type: Int?= null
)
