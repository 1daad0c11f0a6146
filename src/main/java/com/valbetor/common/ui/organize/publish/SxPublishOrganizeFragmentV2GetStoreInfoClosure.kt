/*
 * Suspend function object that, when invoked, fetches shop info for the stored id through UserNet
 * and returns the BaseModel response.
 */
package com.valbetor.common.ui.organize.publish

import com.valbetor.network.UserNet
import com.valbetor.shanxian.model.ShopInfoBean
import com.valbetor.shanxian.model.base.BaseModel

/**
 * 获取门店信息
 */
internal class SxPublishOrganizeFragmentV2GetStoreInfoClosure(
    private val id: String,
) : suspend () -> BaseModel<ShopInfoBean> {
    override suspend fun invoke(): BaseModel<ShopInfoBean> =
        UserNet.getShopInfoById(id)
}
