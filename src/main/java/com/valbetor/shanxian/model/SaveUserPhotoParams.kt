/*
 * Pairs a photo URL with its sort value for a save request, and both must be given.
 */
package com.valbetor.shanxian.model

data class SaveUserPhotoParams(
    var picUrl: String,
    var sort: Int,
)
