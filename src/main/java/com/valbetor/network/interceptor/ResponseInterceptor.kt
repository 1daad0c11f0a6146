/*
 * Checks each response's status code after the call completes. Account codes 203, 401, 405 and 412
 * open a prompt screen, other non-2xx codes show a toast, and the response is returned unchanged
 * either way.
 */
package com.valbetor.network.interceptor

import com.valbetor.core.view.SxPromptActivity
import com.valbetor.core.widget.showToast
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 网络响应拦截器
 */

class ResponseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The chain proceeds first, so the checks below see the server's answer.
        val response = chain.proceed(chain.request())
        val code = response.code
        //405:您已被管理员关进小黑屋了~
        //203: token错误，请重新登录
        if (code == 203 || code == 405 || code == 401 || code == 412) {
            val msg = when (response.code) {
                203 -> "TOKEN错误，请重新登录"
                401 -> "系统检测到您已在其他设备登录"
                405 -> "您已被管理员关进小黑屋了~"
                412 -> "系统签名错误"
                else -> response.message
            }
            SxPromptActivity.startUp("账号异常", msg, 0)
        } else if (code !in 200..299) {
            // 错误提示
            when (code) {
                400 -> showToast("服务器端无法理解当前请求")
                403 -> showToast("禁止访问")
                404 -> showToast("服务器上没有请求的资源")
                500 -> showToast("貌似内部资源出故障了")
                503 -> showToast("服务器正在停机维护，现在无法处理请求")
                else -> showToast(if (response.message.isNullOrEmpty()) "未知错误" else response.message)
            }
        }
        return response
    }
}
