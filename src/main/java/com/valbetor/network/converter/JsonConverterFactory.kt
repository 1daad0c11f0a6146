/*
 * Lets Retrofit encode request bodies and decode response bodies with the given Gson. It looks up
 * one TypeAdapter for the declared type each time the factory is asked. Request values become
 * UTF-8 JSON text, and responses are read as a character stream straight into the adapter.
 */
package com.valbetor.network.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * 请求体与响应体的 JSON 转换; MultipartBody 等 RequestBody 原样发送
 */
class JsonConverterFactory(private val gson: Gson) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        // Returning null tells Retrofit this factory cannot handle the type. A body that is
        // already a RequestBody, such as a multipart body, is left for another converter.
        if (RequestBody::class.java.isAssignableFrom(TypeToken.get(type).rawType)) return null
        val adapter = gson.getAdapter(TypeToken.get(type))
        // The adapter is typed by the declared parameter type; the cast only widens it to accept
        // the value Retrofit passes in.
        return Converter<Any, RequestBody> { value ->
            @Suppress("UNCHECKED_CAST")
            (adapter as com.google.gson.TypeAdapter<Any>).toJson(value)
                .toRequestBody("application/json; charset=UTF-8".toMediaType())
        }
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        // use closes the response body once parsing ends, even when fromJson throws.
        return Converter<ResponseBody, Any> { body -> body.use { adapter.fromJson(it.charStream()) } }
    }
}
