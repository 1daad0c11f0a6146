/*
 * Mutable data holder pairing playId with tagsId; every field is nullable and defaults to empty or
 * zero.
 */
package com.valbetor.shanxian.model

data class PlayTagsRef (

    var creation: String? = "",
    var id: Long? = 0,
    var isDel: String? = "",
    var modified: String? = "",
    var name: String? = "",
    var playId: String? = "",
    var tagsId: String? = ""

)
