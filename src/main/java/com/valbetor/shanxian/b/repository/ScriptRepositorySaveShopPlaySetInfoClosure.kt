package com.valbetor.shanxian.b.repository

import com.valbetor.network.MerchantNet
import com.valbetor.shanxian.model.BindShopPlayParams
import com.valbetor.shanxian.model.base.BaseModel

/**
 * Suspend block that saves the shop play settings for the given params through [MerchantNet].
 */
internal class ScriptRepositorySaveShopPlaySetInfoClosure(
    val params: BindShopPlayParams
) : suspend () -> BaseModel<Any> {
    /**
     * Nothing is cached here, so each invocation calls MerchantNet again with the same params.
     */
    override suspend fun invoke(): BaseModel<Any> {
        return MerchantNet.saveShopPlaySetInfo(params)
    }
}
