/*
 * Wraps file uploads for images and videos. Each suspend method passes its arguments unchanged to
 * the matching FileNet call inside request and returns that nullable result.
 */
package com.valbetor.shanxian.b.repository

import com.valbetor.core.network.request
import com.valbetor.network.FileNet
import com.valbetor.shanxian.model.VideoVoBean
import com.valbetor.shanxian.model.upload.MediaUploadParams
import com.valbetor.shanxian.model.upload.PicUploadBean
import javax.inject.Inject

class UploadRepository @Inject constructor() {

    suspend fun uploadPic(media: MediaUploadParams) : PicUploadBean? {
        return request { FileNet.uploadPicBySingle(media) }
    }

    /**
     * The whole list goes to FileNet in one batch call instead of one call per item.
     */
    suspend fun uploadPicByBatch(medias: ArrayList<MediaUploadParams>) : ArrayList<PicUploadBean>? {
        return request { FileNet.uploadPicByBatch(medias) }
    }

    suspend fun uploadVideoBySingle(media: MediaUploadParams) : VideoVoBean? {
        return request { FileNet.uploadVideoBySingle(media) }
    }
}
