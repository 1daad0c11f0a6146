/*
 * Holds a user summary whose fields are all nullable, with isMembers and type starting at "0".
 */
package com.valbetor.shanxian.model

data class AmbiguousBean(
    var age: String? = "",
    var avatar: String? = "",
    var isMembers: String? = "0",
    var name: String? = "",
    var photoVo: PhotoVoBean? = null,
    var type: String? = "0",
    var userId: Long? = 0
)
