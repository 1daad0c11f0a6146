package com.valbetor.network

import com.valbetor.network.base.ServiceCreator
import com.valbetor.network.service.CommonService
import com.valbetor.shanxian.model.AppletQrCodeParams

/**
 * 通用接口: 小程序码、黑名单
 */
object CommonNet {

    private val commonService = ServiceCreator.create<CommonService>()

    suspend fun getAppletQrCode(params: AppletQrCodeParams) = commonService.getAppletQrCode(params)

    /** remove 为 true 时移出黑名单, 否则加入 */
    suspend fun switchBlackList(userId: String, remove: Boolean) = hashMapOf<String, Any>("userId" to userId).let {
        if (remove) commonService.removeBlackList(it) else commonService.addBlackList(it)
    }
}
