/*
 * Holds one Gson, built on the first call to getSingletonGson. Kotlin's default lazy is
 * synchronized, so concurrent first calls still build it once. registerTypeAdapter matches a type
 * exactly, so the Number adapter covers values declared as Number itself, not Int or Long.
 */
package com.valbetor.network.json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.valbetor.network.adapter.NumberTypeAdapter
import com.valbetor.network.adapter.StringTypeAdapterFactory

/**
 * 接口数据共用的 Gson: 字符串字段可接收数字, Number 字段的空值/空串按 0 处理
 */
object GsonFactory {

    private val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(String::class.java, StringTypeAdapterFactory())
            .registerTypeAdapter(Number::class.java, NumberTypeAdapter())
            .create()
    }

    fun getSingletonGson(): Gson = gson
}
