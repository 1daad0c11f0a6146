/*
 * Wraps the play-ranking request as a suspend function object so that fire can run it, and holds
 * params until then.
 */
package com.valbetor.common.repository

import com.valbetor.network.UserNet
import com.valbetor.shanxian.model.PlayRankingBean
import com.valbetor.shanxian.model.PlayRankingParams
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page

internal class SxScriptRepositoryGetPlayRankingListClosure(
    private val params: PlayRankingParams
) : suspend () -> BaseModel<Page<PlayRankingBean>> {

    /**
     * Each invoke issues a fresh UserNet call, so invoking twice sends two requests.
     */
    override suspend fun invoke(): BaseModel<Page<PlayRankingBean>> {
        return UserNet.getPlayRankingList(params)
    }
}
