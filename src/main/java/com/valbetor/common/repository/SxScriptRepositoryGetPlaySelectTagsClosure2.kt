/*
 * Packages the selected-tags lookup for one playId as a suspend function object that request runs.
 */
package com.valbetor.common.repository

import com.valbetor.network.UserNet
import com.valbetor.shanxian.model.SelectTagBean
import com.valbetor.shanxian.model.base.BaseModel

internal class SxScriptRepositoryGetPlaySelectTagsClosure2(
    private val playId: String
) : suspend () -> BaseModel<List<SelectTagBean>> {

    /**
     * Returns the full BaseModel, and request does the unwrapping to a nullable list.
     */
    override suspend fun invoke(): BaseModel<List<SelectTagBean>> {
        return UserNet.getPlaySelectTags(playId)
    }
}
