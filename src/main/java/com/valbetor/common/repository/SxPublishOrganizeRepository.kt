/*
 * Exposes the network calls for publishing an organize: shops for a play, a shop's times, team
 * count, play price, and creating an organize as a user or as a merchant. Each method passes one
 * UserNet or MerchantNet call to fire and returns the LiveData it yields, so results reach
 * observers rather than the caller directly. The class holds no state of its own.
 */
package com.valbetor.common.repository

import androidx.lifecycle.LiveData
import com.valbetor.core.network.fire
import com.valbetor.network.MerchantNet
import com.valbetor.network.UserNet
import com.valbetor.shanxian.model.CreateOrganizeParams
import com.valbetor.shanxian.model.CreateOrganizeResBean
import com.valbetor.shanxian.model.GetShopListByPlayIdParams
import com.valbetor.shanxian.model.MerchantCreateOrganizeParams
import com.valbetor.shanxian.model.StoreNearBean
import com.valbetor.shanxian.model.StoreTimesBean
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page
import javax.inject.Inject

class SxPublishOrganizeRepository @Inject constructor() {

    fun getShopListByPlayId(params: GetShopListByPlayIdParams): LiveData<BaseModel<Page<StoreNearBean>>> {
        return fire {
            UserNet.getShopListByPlayId(params)
        }
    }

    fun getShopTimes(shopId: String, date: String, week: String): LiveData<BaseModel<StoreTimesBean>> {
        return fire {
            UserNet.getShopTimes(shopId, date, week)
        }
    }

    fun createOrganize(params: CreateOrganizeParams): LiveData<BaseModel<CreateOrganizeResBean>> {
        return fire {
            UserNet.createOrganize(params)
        }
    }

    fun selectTeamNum(playId: String, city: String): LiveData<BaseModel<Int>> {
        return fire {
            UserNet.selectTeamNum(playId, city)
        }
    }

    /**
     * The result is a map of string keys to string values rather than one price, so callers pick
     * the entries they need from it.
     */
    fun selectPlayPrice(
        playId: String,
        shopId: String,
        startTime: String,
    ): LiveData<BaseModel<Map<String, String>>> {
        return fire {
            UserNet.selectPlayPrice(playId, shopId, startTime)
        }
    }

    /**
     * Returns the same result type as createOrganize, but sends merchant parameters to MerchantNet
     * instead of UserNet.
     */
    fun merchantCreate(params: MerchantCreateOrganizeParams):LiveData<BaseModel<CreateOrganizeResBean>>{
        return fire {
            MerchantNet.createOrganize(params)
        }
    }

}
