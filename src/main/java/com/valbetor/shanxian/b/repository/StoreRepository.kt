/*
 * Sends store requests to the network layer. Each method hands its arguments unchanged to one
 * MerchantNet or PublicNet call, wrapped in fire, original or request. The class holds no state of
 * its own.
 */
package com.valbetor.shanxian.b.repository

import com.valbetor.core.network.fire
import com.valbetor.core.network.original
import com.valbetor.core.network.request
import com.valbetor.network.MerchantNet
import com.valbetor.network.PublicNet
import com.valbetor.shanxian.model.AddShopInfoParams
import com.valbetor.shanxian.model.AddShopsFileParams
import com.valbetor.shanxian.model.UpdateShopsParams
import javax.inject.Inject

class StoreRepository @Inject constructor() {

    /**
     * Methods wrapped in fire are not suspend functions, so callers need no coroutine to call
     * them.
     */
    fun queryShopList() = fire {
        MerchantNet.queryShopList()
    }

    suspend fun addShopInfo(params: AddShopInfoParams) = original {
        MerchantNet.addShopInfo(params)
    }

    /**
     * Takes the same params type as updateShopsFile, but goes through PublicNet instead of
     * MerchantNet.
     */
    suspend fun addShopsFile(params: AddShopsFileParams) = original {
        PublicNet.addShopsFile(params)
    }

    suspend fun getShopTags() = request {
        MerchantNet.getShopTags()
    }

    /**
     * Unlike queryShop, this takes no shop id.
     */
    suspend fun getShopDetailById() = request {
        MerchantNet.getShopDetailById()
    }

    suspend fun updateShops(params: UpdateShopsParams) = request {
        MerchantNet.updateShops(params)
    }

    fun getShopByLocation() = fire {
        MerchantNet.getShopByLocation()
    }

    fun deleteShop(shopId: String) = fire {
        MerchantNet.deleteShop(shopId)
    }

    fun queryShop(shopId: String) = fire {
        MerchantNet.queryShop(shopId)
    }

    suspend fun updateShopsFile(params: AddShopsFileParams) = original {
        MerchantNet.updateShopsFile(params)
    }

}
