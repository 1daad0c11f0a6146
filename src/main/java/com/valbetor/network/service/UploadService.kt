/*
 * Declares Retrofit suspend calls that upload photos or videos, sending either one caller-built
 * multipart body or a list of parts, with every reply wrapped in BaseModel.
 */
package com.valbetor.network.service

import com.valbetor.shanxian.model.VideoVoBean
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.upload.PicUploadBean
import com.valbetor.shanxian.model.upload.VideoUploadBean

import java.util.ArrayList

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface UploadService {

    /**
     * The MultipartBody goes out as the raw request body, so the caller must build it complete.
     */
    @POST("/photo/v1_0/upload")
    suspend fun picUpload(@Body file: MultipartBody): BaseModel<PicUploadBean>

    /**
     * Here Retrofit assembles the parts itself into one multipart request.
     */
    @Multipart
    @POST("/photo/v1_0/batchUpload")
    suspend fun picBatchUpload(@Part files: List<MultipartBody.Part>): BaseModel<ArrayList<PicUploadBean>>

    @POST("/photo/v1_0/uploadWithoutAudit")
    suspend fun picUploadWithoutAudit(@Body file: MultipartBody): BaseModel<PicUploadBean>

    /**
     * Unlike the video batch call, this returns a VideoVoBean.
     */
    @POST("/video/v1_0/upload")
    suspend fun videoUpload(@Body file: MultipartBody): BaseModel<VideoVoBean>

    @Multipart
    @POST("/video/v1_0/batchUpload")
    suspend fun videoBatchUpload(@Part files: List<MultipartBody.Part>): BaseModel<ArrayList<VideoUploadBean>>

}
