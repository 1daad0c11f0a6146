/*
 * Adds signing and auth headers to each outgoing request and logs it in dev mode. The signature is
 * the uppercase hex MD5 of the secret, the app id and a timestamp joined by "&". The token is
 * added unless Config whitelists the URL, and bodyless requests other than GET or HEAD get an
 * empty JSON body.
 */
package com.valbetor.network.interceptor

import android.util.Log
import com.valbetor.core.provider.Provider
import com.valbetor.network.Config
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

/**
 * 网络请求拦截器
 */
class RequestInterceptor : Interceptor {

    @OptIn(ExperimentalStdlibApi::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var params = ""

        //获取请求链中的请求对象
        val request = chain.request()
        val url = request.url
        val requestBody = request.body

        requestBody?.writeTo(Buffer())

        //给请求对象加头信息
        val builder = request.newBuilder()
        builder.addHeader("APPID", "YOUR_APP_ID")

        //时间戳
        val timestemp = StringBuilder().append(System.currentTimeMillis()).append((0..9).random()).toString()
        val appSecret = "YOUR_APP_SECRET"
        val signStr = "$appSecret&YOUR_APP_ID&$timestemp"
        //签名
        val signMd5 = try {
            val messageDigest = MessageDigest.getInstance("MD5")
            val digest: ByteArray = messageDigest.digest(signStr.toByteArray())
            val buffer = StringBuffer()

            digest.forEach {
                // Masking with 0xFF turns a signed byte such as -1 into 255, so it prints "ff"
                // rather than "ffffffff". Single digits are left-padded, so 10 becomes "0a".
                var hexString = Integer.toHexString(0xFF and it.toInt())
                if (hexString.length < 2) {
                    hexString = "0$hexString"
                }
                buffer.append(hexString)
            }

            buffer.toString().uppercase()
        } catch (e: NoSuchAlgorithmException) {
            // If MD5 is unavailable, the SIGN header is sent empty.
            e.printStackTrace()
            ""
        }

        builder.addHeader("SIGN", signMd5)
        builder.addHeader("TIMESTEMP", timestemp)
        builder.addHeader("shopId", Provider.getShopId())
        /**
         * 不在白名单中的接口在请求头部添加token
         */
        if (!Config.apiWhitelist(url.toString())) {
            builder.addHeader("Authorization", Config.getToken())
        }

        val contentType = request.body?.contentType()
        // A null content type covers both a missing body and a body without a media type. GET and
        // HEAD are excluded because OkHttp rejects request bodies on them.
        if (contentType == null && request.method != "GET" && request.method != "HEAD") {
            //没有请求体类型时默认发送空JSON
            builder.method(request.method, RequestBody.create("application/json; charset=UTF-8".toMediaTypeOrNull(), "{}"))
        }

        val build = builder.build()
        //打印请求log
        if (Config.isDev()) {
            // Reflection reads the built request's tags property so it can be logged as params.
            build::class.memberProperties.forEach {
                if (it.name == "tags") {
                    it.isAccessible = true
                    params = it.call(build).toString()
                }
            }

            val headers = build.headers.newBuilder().apply {
                // The token is masked only in this logging copy; the request that is sent keeps
                // it.
                if (get("Authorization") != null) set("Authorization", "***")
            }.build()

            Log.e(
                "sxApi",
                """
                
****************************************************************************************************
*    path:      ${url.toUrl().path}
*    scheme:    ${url.scheme}
*    host:      ${url.host}  
*    port:      ${url.port}
*    method:    ${request.method}
*    mediaType: ${build.body?.contentType()}
*    header:
*        ${headers.toString().replace("\n", ",")}
*    params:
*        $params
****************************************************************************************************
                            
            """
            )
        }
        // proceed sends the rebuilt request, not the original one.
        return chain.proceed(build)
    }
}
