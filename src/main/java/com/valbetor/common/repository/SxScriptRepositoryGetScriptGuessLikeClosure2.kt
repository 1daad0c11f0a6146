/*
 * Holds the guess-you-like query (type, coordinates, city code and tag ids) and sends it through
 * UserNet when request invokes it.
 */
package com.valbetor.common.repository

import com.valbetor.network.UserNet
import com.valbetor.shanxian.model.UserPlayBean
import com.valbetor.shanxian.model.base.BaseModel

/**
 * tagIds keeps the caller's list reference rather than a copy, so its contents are read at invoke
 * time.
 */
internal class SxScriptRepositoryGetScriptGuessLikeClosure2(
    private val type: Int,
    private val lon: String,
    private val lat: String,
    private val cityCode: String,
    private val tagIds: List<String>
) : suspend () -> BaseModel<List<UserPlayBean>> {

    override suspend fun invoke(): BaseModel<List<UserPlayBean>> {
        return UserNet.getScriptGuessLike(type, lon, lat, cityCode, tagIds)
    }
}
