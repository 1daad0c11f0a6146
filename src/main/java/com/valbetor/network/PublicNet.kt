/*
 * Thin wrapper over PublicService for sending SMS, uploading shop files and looking up ads; each
 * call forwards its arguments and returns the service result.
 */
package com.valbetor.network

import com.valbetor.network.base.ServiceCreator
import com.valbetor.network.service.PublicService
import com.valbetor.shanxian.model.AdBean
import com.valbetor.shanxian.model.AddShopsFileParams
import com.valbetor.shanxian.model.base.BaseModel

object PublicNet {

    private val publicService = ServiceCreator.create<PublicService>()


    /**
     * 发送短信
     */
    suspend fun sendSms(tel: String, type: Int): BaseModel<Any> {
        val map = HashMap<String, Any>()
        map.put("tel", tel)
        // Sends an Int type alongside tel, whereas OauthNet.sendSMS sends only tel.
        map.put("type", type)
        return publicService.sendSms(map)
    }

    suspend fun addShopsFile(params: AddShopsFileParams) = publicService.addShopsFile(params)

    // 按广告位查询广告列表
    suspend fun queryAdListBySpaceId(spaceIdArr:List<String>, areaId:String) = publicService.queryAdListBySpaceId(hashMapOf("areaId" to areaId, "spaceIdArr" to spaceIdArr))
}
