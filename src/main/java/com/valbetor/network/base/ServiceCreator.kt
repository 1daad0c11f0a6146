/*
 * Creates Retrofit service proxies. Each call builds a fresh OkHttp client with 60-second timeouts
 * and the shared request and response interceptors, wraps the singleton Gson in a JSON converter,
 * and asks Retrofit for the service.
 */
package com.valbetor.network.base

import com.valbetor.network.Config
import com.valbetor.network.converter.JsonConverterFactory
import com.valbetor.network.interceptor.RequestInterceptor
import com.valbetor.network.interceptor.ResponseInterceptor
import com.valbetor.network.json.GsonFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object ServiceCreator {

    private val requestInterceptor by lazy { RequestInterceptor() }
    private val responseInterceptor by lazy { ResponseInterceptor() }

    private fun create(host: String): Retrofit {
        val httpClient = OkHttpClient().newBuilder().apply {
            connectTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            addInterceptor(requestInterceptor)
            // Added after the request interceptor, so headers are already set when this one
            // proceeds, and it sees the response first on the way back.
            addInterceptor(responseInterceptor)
        }.build()

        val singletonGson = GsonFactory.getSingletonGson()
        val converterFactory = JsonConverterFactory(singletonGson)
        return RetrofitBuild(host, httpClient, converterFactory).builder
    }

    /**
     * The host defaults to the value Config returns for "C_API_HOST".
     */
    fun <T> create(service: Class<T>, host: String = Config.getApiHost("C_API_HOST")): T = create(host).create(service)

    /**
     * The reified T lets callers write create<Api>() without passing the class.
     */
    inline fun <reified T> create(): T = create(T::class.java)
}
