/*
 * Carries the arguments for the related-scripts page request and sends it through UserNet when
 * fire invokes the object.
 */
package com.valbetor.common.repository

import com.valbetor.network.UserNet
import com.valbetor.shanxian.model.PlayRankingBean
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page

/**
 * The four values are stored unchanged and forwarded in the same order: id, pageIndex, pageSize,
 * sort.
 */
internal class SxScriptRepositoryGetRelatedScriptsClosure(
    private val id: String,
    private val pageIndex: Int,
    private val pageSize: Int,
    private val sort: Int
) : suspend () -> BaseModel<Page<PlayRankingBean>> {

    override suspend fun invoke(): BaseModel<Page<PlayRankingBean>> {
        return UserNet.getRelatedScripts(id, pageIndex, pageSize, sort)
    }
}
