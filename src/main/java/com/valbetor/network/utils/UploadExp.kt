/*
 * Builds a multipart form body from a MediaUploadParams object by reflection. Each declared field
 * becomes a text part, except the field named path, which becomes a file part named "file" and may
 * first be compressed with Luban. guessMimeType gives that part its content type from the path,
 * falling back to application/octet-stream. Any exception while building yields an empty form body
 * instead.
 */
package com.valbetor.network.utils

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.valbetor.shanxian.model.upload.MediaUploadParams
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import top.zibin.luban.Luban
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLConnection
import java.net.URLEncoder

fun getMultipartBody(media: MediaUploadParams): MultipartBody {
    return try {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // Non-path values are sent through toString, so a null field becomes the text "null".
        val declaredFields = media.javaClass.declaredFields
        for (field in declaredFields) {
            field.isAccessible = true
            if (field.name == "path") {
                var file: File = File(media.path)
                if (media.isNeedCompress) {
                    // Compression needs the top Activity as a Context, and the first result is the
                    // file that gets sent.
                    file = Luban.with(ActivityUtils.getTopActivity() as Context)
                        .load(File(media.path))
                        .ignoreBy(1024)
                        .get()[0]
                }
                val name = file.name
                // The type comes from the original path even when a compressed file is sent.
                val mimeType = guessMimeType(media.path)
                builder.addFormDataPart("file", name, RequestBody.create(mimeType.toMediaTypeOrNull(), file))
            } else {
                builder.addFormDataPart(field.name, field.get(media).toString())
            }
        }
        builder.build()
    } catch (e: Exception) {
        e.printStackTrace()
        // Any failure, such as a null top activity failing the cast, lands here.
        MultipartBody.Builder().setType(MultipartBody.FORM).build()
    }
}

/**
 * 根据文件后缀名获得对应的MIME类型。
 *
 * @param path 文件路径
 */
fun guessMimeType(path: String): String {
    var contentTypeFor = "application/octet-stream"
    try {
        // An unknown extension makes the lookup return null, which maps back to the default.
        contentTypeFor = URLConnection.getFileNameMap().getContentTypeFor(URLEncoder.encode(path, "UTF-8")) ?: "application/octet-stream"
    } catch (e: UnsupportedEncodingException) {
        // 保留默认类型
    }

    return contentTypeFor
}
