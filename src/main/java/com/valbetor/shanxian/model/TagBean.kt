/*
 * Holds nullable tagId, tagName and tagPhoto, defaulting to zero and empty strings.
 */
package com.valbetor.shanxian.model

data class TagBean(
    var tagId: Long? = 0,
    var tagName: String? = "",
    var tagPhoto: String? = ""
)
