/*
 * Holds an id and name, both nullable, each defaulting to an empty string.
 */
package com.valbetor.shanxian.model

data class SchoolBean(
    var id: String? = "",
    var name: String? = ""
)
