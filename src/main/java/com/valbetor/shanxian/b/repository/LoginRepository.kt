/*
 * Forwards login, SMS, registration and profile-save requests to PublicNet, OauthNet and UserNet,
 * wrapping each call in fire, or in original for saving user info. Only saveUserInfo is a suspend
 * function, so it must be called from a coroutine, while the others return fire's result directly.
 */
package com.valbetor.shanxian.b.repository

import com.valbetor.core.network.fire
import com.valbetor.core.network.original
import com.valbetor.network.OauthNet
import com.valbetor.network.PublicNet
import com.valbetor.network.UserNet
import com.valbetor.shanxian.model.RegParams
import com.valbetor.shanxian.model.SaveUserInfoParams
import com.valbetor.shanxian.model.UserBean
import com.valbetor.shanxian.model.base.BaseModel
import javax.inject.Inject

class LoginRepository @Inject constructor(){
    fun sendSms(tel:String,type:Int) =
        fire { PublicNet.sendSms(tel, type) }

    fun loginByWechat(unionId: String,device:String,source:String) =
        fire { OauthNet.loginByWechat(unionId,device,source) }

    fun loginByPhoneNumber(token: String,device:String,source:String) =
        fire { OauthNet.loginByPhoneNumber(token,device,source) }

    suspend fun saveUserInfo(params:SaveUserInfoParams) =
        original { UserNet.saveUserInfo(params) }

    fun loginByPhone(tel:String,code:String,device:String,source:String,type:String) =
        fire { OauthNet.authorizationPhone(tel,code,device,source,type) }

    /**
     * Unlike sendSms, this goes through OauthNet and takes only the number, with no type.
     */
    fun sendSMS(tel:String)=fire { OauthNet.sendSMS(tel)  }

    fun registerByWechatPhone(params:RegParams) = fire { OauthNet.registerByWechatPhone(params) }
}
