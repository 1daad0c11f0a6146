/*
 * Holds the nullable fields describing an uploaded video and its cover.
 */
package com.valbetor.shanxian.model.upload

data class VideoUploadBean(
    val coverUrl: String?,
    val duration: String?,
    val fileUrl: String?,
    val height: Int?,
    val size: Int?,
    val videoId: String?,
    val width: Int?
)
