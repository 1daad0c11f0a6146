/*
 * Opens a video file by path and returns a representative frame, or null if no frame can be
 * extracted.
 */
package com.valbetor.core.utils

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

object MediaUtils {

    fun getVideoCover(filePath: String) : Bitmap? {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(filePath)
        return retriever.frameAtTime
    }
}
