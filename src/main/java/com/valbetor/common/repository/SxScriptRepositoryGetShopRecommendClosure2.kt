/*
 * Carries the store recommendation query for one playId, city code and set of coordinates, and
 * calls UserNet when request invokes it.
 */
package com.valbetor.common.repository

import com.valbetor.network.UserNet
import com.valbetor.shanxian.model.StoreRecommendBean
import com.valbetor.shanxian.model.base.BaseModel

internal class SxScriptRepositoryGetShopRecommendClosure2(
    private val playId: String,
    private val cityCode: String,
    private val lat: String,
    private val lng: String
) : suspend () -> BaseModel<List<StoreRecommendBean>> {

    /**
     * The argument order is playId, cityCode, lat, lng, which differs from the guess-like query,
     * where lon comes before lat.
     */
    override suspend fun invoke(): BaseModel<List<StoreRecommendBean>> {
        return UserNet.getShopRecommend(playId, cityCode, lat, lng)
    }
}
