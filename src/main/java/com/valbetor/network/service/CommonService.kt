/*
 * Declares the Retrofit endpoints for adding a user to the blacklist, removing one from it and
 * fetching an applet QR code. Each is a suspend POST whose request body is serialized from the
 * caller's map or params object.
 */
package com.valbetor.network.service

import com.valbetor.shanxian.model.AppletQrCodeParams
import com.valbetor.shanxian.model.base.BaseModel

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.POST

interface CommonService {

    /**
     * 加入黑名单
     */
    @POST("/user_api/user/mutualFans/v1_0/addBlackList")
    suspend fun addBlackList(@Body params: HashMap<String, Any>): BaseModel<String>

    /**
     * 移出黑名单
     */
    @POST("/user_api/user/mutualFans/v1_0/removeBlackList")
    suspend fun removeBlackList(@Body params: HashMap<String, Any>): BaseModel<String>

    /**
     * 获取小程序二维码
     */
    @POST("/user_api/public/user/sys/v1_0/getAppletQrCode")
    suspend fun getAppletQrCode(@Body params: AppletQrCodeParams): BaseModel<Any>

}
