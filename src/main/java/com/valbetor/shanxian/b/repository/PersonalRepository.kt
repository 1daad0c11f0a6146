/*
 * Exposes two merchant store queries as LiveData by passing MerchantNet calls through fire; the
 * repository holds no state, so the calls need no set order.
 */
package com.valbetor.shanxian.b.repository

import androidx.lifecycle.LiveData
import com.valbetor.core.network.fire
import com.valbetor.network.MerchantNet
import com.valbetor.shanxian.model.OpenProcess
import com.valbetor.shanxian.model.PersonalStoreBean
import com.valbetor.shanxian.model.base.BaseModel
import javax.inject.Inject

class PersonalRepository @Inject constructor() {

    /**
     * 店铺信息查询
     */
    fun queryHomeInfo(): LiveData<BaseModel<PersonalStoreBean>> = fire {
        MerchantNet.queryHomeInfo()
    }


    /**
     * 门店审核状态信息查询
     */
    fun queryOpenProcess(shopId: String, source: Int): LiveData<BaseModel<OpenProcess>> = fire {
        // shopId and source go to MerchantNet unchanged, with no checking here.
        MerchantNet.queryOpenProcess(shopId, source)
    }
}
