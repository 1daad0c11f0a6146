/*
 * Declares the Retrofit endpoints for signing in: token refresh, login by WeChat, phone or token,
 * registration, and sending an SMS. Each is a suspend POST that returns a BaseModel envelope.
 */
package com.valbetor.network.service

import com.valbetor.shanxian.model.RegParams
import com.valbetor.shanxian.model.UserBean
import com.valbetor.shanxian.model.UserRegParams
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Token

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.POST

interface LoginService {
    /**
     * The caller chooses the map's keys, and the configured converter serializes them as the body;
     * the new Token comes back inside BaseModel.
     */
    @POST("/oauth_api/oauth/v1_0/refresToken")
    suspend fun refreshToken(@Body params: HashMap<String, Any>): BaseModel<Token>

    @POST("/oauth_api/oauth/v1_0/login/app")
    suspend fun loginByWechat(@Body params: HashMap<String, Any>): BaseModel<UserBean>

    @POST("/oauth_api/oauth/v1_0/login/tel")
    suspend fun authorizationPhone(@Body params: HashMap<String, Any>): BaseModel<UserBean>

    /**
     * Unlike most calls here, this takes a typed RegParams object rather than a loose map, so the
     * field names come from that class.
     */
    @POST("/oauth_api/oauth/v1_0/app/reg")
    suspend fun registerByWechatPhone(@Body params: RegParams): BaseModel<UserBean>

    @POST("/oauth_api/oauth/v1_0/login/token")
    suspend fun loginByPhoneNumber(@Body params: HashMap<String, Any>): BaseModel<UserBean>

    @POST("/oauth_api/oauth/v1_0/sms")
    suspend fun sendSMS(@Body params: HashMap<String, Any>): BaseModel<Any>

    @POST("/oauth_api/oauth/v1_0/reg/tel")
    suspend fun userRegByPhone(@Body params: UserRegParams): BaseModel<Any>
}
