/*
 * Suspend function object that, when invoked, fetches the play detail for the stored id through
 * UserNet and returns the BaseModel response.
 */
package com.valbetor.common.ui.organize.publish

import com.valbetor.network.UserNet
import com.valbetor.shanxian.model.PlayDetailBean
import com.valbetor.shanxian.model.base.BaseModel

/**
 * 通过剧本ID获取剧本详情
 */
internal class SxPublishOrganizeFragmentV2GetScriptInfoClosure(
    private val id: String,
) : suspend () -> BaseModel<PlayDetailBean> {
    override suspend fun invoke(): BaseModel<PlayDetailBean> =
        UserNet.getPlayDetailById(id)
}
