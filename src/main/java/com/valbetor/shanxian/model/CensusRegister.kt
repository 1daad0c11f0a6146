/*
 * Pairs a nullable id and name, defaulting to "0" and empty.
 */
package com.valbetor.shanxian.model

data class CensusRegister(
    var id : String? = "0",
    var name : String? = "",
)
