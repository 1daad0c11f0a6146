/*
 * Pairs a hometown id, kept as a String defaulting to "0", with its name.
 */
package com.valbetor.shanxian.model

data class Hometown(
    var id: String? = "0",          // 家乡id
    var name: String? = ""          // 家乡名称
)
