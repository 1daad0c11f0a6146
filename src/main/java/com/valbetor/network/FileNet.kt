/*
 * Sends images and videos through UploadService, each file wrapped as a multipart body by
 * getMultipartBody. uploadPicByBatch reuses the single upload to send files one after another.
 */
package com.valbetor.network

import com.valbetor.network.base.ServiceCreator
import com.valbetor.network.service.UploadService
import com.valbetor.network.utils.getMultipartBody
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.upload.MediaUploadParams
import com.valbetor.shanxian.model.upload.PicUploadBean

/**
 * 图片、视频上传
 */
object FileNet {

    private val uploadService = ServiceCreator.create<UploadService>()

    suspend fun uploadPicBySingle(media: MediaUploadParams) = uploadService.picUpload(getMultipartBody(media))

    /** 逐张上传, 有一张失败即返回该结果 */
    suspend fun uploadPicByBatch(medias: List<MediaUploadParams>): BaseModel<ArrayList<PicUploadBean>> {
        // Example: if the second of three files returns 500, the first upload has already happened
        // and its result is dropped. The call then returns 500 with that response's message. A 200
        // reply without data adds nothing, so the list can be shorter than the input. An empty
        // input returns 200 with an empty list.
        val pics = ArrayList<PicUploadBean>()
        for (media in medias) {
            val res = uploadPicBySingle(media)
            if (res.code != 200) return BaseModel(res.code, null, res.msg)
            res.data?.let { pics.add(it) }
        }
        return BaseModel(200, pics)
    }

    /** 免审核上传 (举报凭证等) */
    suspend fun picUploadWithoutAudit(media: MediaUploadParams) = uploadService.picUploadWithoutAudit(getMultipartBody(media))

    suspend fun uploadVideoBySingle(media: MediaUploadParams) = uploadService.videoUpload(getMultipartBody(media))
}
