/*
 * Builds login, SMS, token-refresh and WeChat registration requests for LoginService. Several
 * calls set a type field to "b" or "c" by comparing the running app's package name with the
 * merchant app's package name. This lets one code base tag its requests for either client.
 */
package com.valbetor.network

import com.blankj.utilcode.util.AppUtils
import com.valbetor.network.base.ServiceCreator
import com.valbetor.network.service.LoginService
import com.valbetor.shanxian.model.RegParams
import com.valbetor.shanxian.model.UserBean
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Token

object OauthNet {

    private val oauthService = ServiceCreator.create<LoginService>()
    /**
     * 手机号 验证码登录接口
     */
    suspend fun authorizationPhone(tel: String, code: String, device: String, source: String,type:String = "c"): BaseModel<UserBean> {
        // Here type comes from the parameter, which defaults to "c", and is not derived from the
        // package name as in the WeChat and one-tap login calls.
        val map = HashMap<String, Any>()
        map.put("tel", tel)
        map.put("code", code)
        map.put("type",type)
        return oauthService.authorizationPhone(map)
    }

    /**
     * 获取短信验证码
     */
    suspend fun sendSMS(tel: String): BaseModel<Any> {
        val map = HashMap<String, Any>()
        map.put("tel", tel)
        return oauthService.sendSMS(map)
    }

    /**
     * 刷新token
     */
    suspend fun refreshToken(refreshToken: String): BaseModel<Token> {
        val map = HashMap<String, Any>()
        map.put("refresToken", refreshToken)
        return oauthService.refreshToken(map)
    }

    /**
     * 微信授权登录
     */
    suspend fun loginByWechat(unionId: String,device: String, source:String): BaseModel<UserBean> {
        // type is "b" when the app package name equals "com.valbetor.shanxian.b", and "c"
        // otherwise.
        return oauthService.loginByWechat(hashMapOf<String, Any>("unionid" to unionId,"type" to if(AppUtils.getAppPackageName() == "com.valbetor.shanxian.b") "b" else "c" ))
    }

    suspend fun registerByWechatPhone(params: RegParams): BaseModel<UserBean> {
        // Overwrites any type the caller already set on params before sending, so the passed
        // object is changed.
        params.type = if(AppUtils.getAppPackageName() == "com.valbetor.shanxian.b") "b" else "c"
        return oauthService.registerByWechatPhone(params)
    }

    /**
     * APP端字节和一键登录接口
     * type:c-C端用户，b-B端用户（商家），a-平台用户
     */
    suspend fun loginByPhoneNumber(token:String, device: String, source: String): BaseModel<UserBean> {
        val map = HashMap<String, Any>()
        map.put("token",token)
        // Uses the same b/c rule as the WeChat calls, so the "a" value in the doc comment is never
        // produced here.
        map.put("type", if(AppUtils.getAppPackageName() == "com.valbetor.shanxian.b") "b" else "c")
        return oauthService.loginByPhoneNumber(map)
    }

}
