package com.valbetor.network

import com.blankj.utilcode.util.SPStaticUtils

/**
 * 接口配置: 服务器地址与登录令牌
 *
 * 地址取自同名的系统属性 (C_API_HOST / B_API_HOST / H5_HOST / WEB_HOST), 未设置时取 API_HOST, 默认本机 8080 端口.
 * 令牌保存在 SP 的 "Authorization" (H5 页面地址也从这里取) 与 "refresToken".
 */
object Config {

    private const val KEY_TOKEN = "Authorization"
    private const val KEY_REFRESH_TOKEN = "refresToken"

    fun getApiHost(name: String): String =
        System.getProperty(name) ?: System.getProperty("API_HOST") ?: "http://127.0.0.1:8080"

    /** 打印请求日志 */
    fun isDev(): Boolean = java.lang.Boolean.getBoolean("API_LOG")

    /** 无需令牌的接口: 登录授权 (公开接口登录后也带令牌, 如新增门店) */
    fun apiWhitelist(url: String): Boolean = url.contains("/oauth_api/")

    fun saveToken(token: String, refreshToken: String) {
        SPStaticUtils.put(KEY_TOKEN, token)
        SPStaticUtils.put(KEY_REFRESH_TOKEN, refreshToken)
    }

    fun getToken(): String = SPStaticUtils.getString(KEY_TOKEN)

    /**
     * The JvmName keeps this getter from clashing with getToken() on the JVM.
     */
    @get:JvmName("tokenValue")
    val token: String get() = getToken()

    val refreshToken: String get() = SPStaticUtils.getString(KEY_REFRESH_TOKEN)
}
