package com.valbetor.shanxian.im

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ThreadUtils
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.valbetor.shanxian.im.manage.IMManage
import com.valbetor.shanxian.im.service.MsgReceiveService

/**
 * IM 入口: 初始化、登录、登出
 * 登录成功后加载会话与群组, 并启动消息接收服务; 回调都在主线程执行
 */
object IMHelper {

    @Volatile
    private var appContext: Context? = null

    /**
     * 初始化 IM, 在登录前调用
     */
    fun init(context: Context) {
        appContext = context.applicationContext ?: context
        EMClient.getInstance().init(context)
        // SDK 已自动登录 (上次登录未登出) 时, 与登录成功后一样加载会话并启动消息接收服务
        if (EMClient.getInstance().isLoggedIn) {
            IMManage.loadAllConversion()
            IMManage.loadAllGroups()
            ThreadUtils.runOnUiThread { startReceiveService() }
        }
    }

    /**
     * 登录 IM, 已登录其他账号时先登出
     * @param onSuccess 登录成功
     * @param onError 登录失败 (错误码, 错误信息)
     */
    fun login(
        userId: String,
        password: String,
        onSuccess: () -> Unit = {},
        onError: (Int, String?) -> Unit = { _, _ -> }
    ) {
        val client = EMClient.getInstance()
        if (client.isLoggedIn && client.currentUser != userId) {
            client.logout(object : EMCallBack {
                override fun onSuccess() {
                    login(userId, password, onSuccess, onError)
                }

                override fun onError(code: Int, error: String?) {
                    ThreadUtils.runOnUiThread { onError(code, error) }
                }
            })
            return
        }
        client.login(userId, password, object : EMCallBack {
            override fun onSuccess() {
                IMManage.loadAllConversion()
                IMManage.loadAllGroups()
                ThreadUtils.runOnUiThread {
                    startReceiveService()
                    onSuccess()
                }
            }

            override fun onError(code: Int, error: String?) {
                ThreadUtils.runOnUiThread { onError(code, error) }
            }
        })
    }

    /**
     * 登出 IM 并停止消息接收服务
     * @param callback 登出结果 (是否成功)
     */
    fun logout(callback: ((Boolean) -> Unit)? = null) {
        EMClient.getInstance().logout(object : EMCallBack {
            override fun onSuccess() {
                ThreadUtils.runOnUiThread {
                    stopReceiveService()
                    callback?.invoke(true)
                }
            }

            override fun onError(code: Int, error: String?) {
                ThreadUtils.runOnUiThread { callback?.invoke(false) }
            }
        })
    }

    fun isLoggedIn(): Boolean = EMClient.getInstance().isLoggedIn

    private fun startReceiveService() {
        val context = appContext ?: return
        try {
            context.startService(Intent(context, MsgReceiveService::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun stopReceiveService() {
        val context = appContext ?: return
        try {
            context.stopService(Intent(context, MsgReceiveService::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
