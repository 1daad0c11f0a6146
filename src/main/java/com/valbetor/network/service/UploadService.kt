/*
 * Declares the Retrofit endpoints for uploading photos and videos, singly or in batches. Each
 * takes a multipart body that the caller assembles.
 */
package com.valbetor.network.service

import com.valbetor.shanxian.model.VideoVoBean
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.upload.PicUploadBean
import com.valbetor.shanxian.model.upload.VideoUploadBean

import java.util.ArrayList

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.POST

interface UploadService {

    /**
     * A MultipartBody is a RequestBody, so Retrofit sends it as is, boundary and parts included.
     * The reply is converted to PicUploadBean.
     */
    @POST("/photo/v1_0/upload")
    suspend fun picUpload(@Body file: MultipartBody): BaseModel<PicUploadBean>

    @POST("/photo/v1_0/batchUpload")
    suspend fun picBatchUpload(@Body files: List<MultipartBody>): BaseModel<ArrayList<PicUploadBean>>

    @POST("/photo/v1_0/uploadWithoutAudit")
    suspend fun picUploadWithoutAudit(@Body file: MultipartBody): BaseModel<PicUploadBean>

    @POST("/video/v1_0/upload")
    suspend fun videoUpload(@Body file: MultipartBody): BaseModel<VideoVoBean>

    @POST("/video/v1_0/batchUpload")
    suspend fun videoBatchUpload(@Body files: List<MultipartBody>): BaseModel<ArrayList<VideoUploadBean>>

}
