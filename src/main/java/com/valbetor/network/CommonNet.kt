/*
 * Wraps CommonService, created once through ServiceCreator when this object is first used, in
 * suspend functions to be called from coroutines. switchBlackList sends the same one-entry map
 * keyed "userId" to either the add or the remove endpoint, chosen by block.
 */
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

    /** block 为 true 时加入黑名单, 否则移出 */
    suspend fun switchBlackList(userId: String, block: Boolean) = hashMapOf<String, Any>("userId" to userId).let {
        if (block) commonService.addBlackList(it) else commonService.removeBlackList(it)
    }
}
