/*
 * Holds one process-wide video list that callers replace wholesale with setVideoStore or empty
 * with clearVideos.
 */
package com.valbetor.shanxian.player.config

import com.valbetor.shanxian.model.VideoVoBean

object VideoCommon {
    const val DEFAULT_PAGE_SIZE = 10
    val videoStore = arrayListOf<VideoVoBean>()

    fun setVideoStore(list: List<VideoVoBean>) {
        videoStore.clear()
        videoStore.addAll(list)
    }

    fun clearVideos(){
        videoStore.clear()
    }

}
