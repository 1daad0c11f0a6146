/*
 * Builds a Retrofit instance at construction from a base URL, an OkHttp client and one converter
 * factory; builder holds the built Retrofit, not a builder.
 */
package com.valbetor.network.base

import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

class RetrofitBuild(
    url: String,
    client: OkHttpClient,
    factory: Converter.Factory
) {

    val builder = Retrofit.Builder()
        .baseUrl(url)
        .client(client)
        .addConverterFactory(factory)
        .build()
}
