/*
 * Exposes the merchant price-setting network calls as LiveData. Each method passes its arguments
 * unchanged to the matching MerchantNet call inside fire and returns the LiveData of BaseModel
 * that fire produces. The class holds no state, so its methods need no particular call order. It
 * is created by injection through its empty constructor.
 */
package com.valbetor.shanxian.b.repository

import androidx.lifecycle.LiveData
import com.valbetor.core.network.fire
import com.valbetor.network.MerchantNet
import com.valbetor.shanxian.model.PeriodVo
import com.valbetor.shanxian.model.ScriptPricePreviewBean
import com.valbetor.shanxian.model.ScriptScheduleTabBean
import com.valbetor.shanxian.model.StoreScriptListBean
import com.valbetor.shanxian.model.TabVo
import com.valbetor.shanxian.model.base.BaseModel
import javax.inject.Inject

class SetPriceRepository @Inject constructor(){
    fun queryAllShopPlayList(): LiveData<BaseModel<List<StoreScriptListBean>>> {
        return fire { MerchantNet.queryAllShopPlayList() }
    }

    fun queryShopPlayPriceList(shopPlayId: String): LiveData<BaseModel<ScriptPricePreviewBean>> {
        return fire { MerchantNet.queryShopPlayPriceList(shopPlayId) }
    }

    fun queryShopPlayPriceTabs(shopPlayId: String, type: Int): LiveData<BaseModel<ScriptScheduleTabBean>> {
        return fire { MerchantNet.queryShopPlayPriceTabs(shopPlayId, type) }
    }

    fun queryShopPlayPriceInfo(shopPlayId: String, type: Int, dayTab: String): LiveData<BaseModel<TabVo>> {
        return fire { MerchantNet.queryShopPlayPriceInfo(shopPlayId, type, dayTab) }
    }

    /**
     * Sends the whole id list and period list in a single request rather than one request per shop
     * play id.
     */
    fun saveShopPlayPriceInfo(
        shopPlayIdArr: List<String>, type: Int,
        dayTab: String, periodArr: List<PeriodVo>
    ): LiveData<BaseModel<Any>> {
        return fire { MerchantNet.saveShopPlayPriceInfo(shopPlayIdArr, type, dayTab, periodArr) }
    }
}
