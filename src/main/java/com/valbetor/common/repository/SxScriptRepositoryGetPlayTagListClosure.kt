/*
 * A stateless suspend function object that fetches the full script tag list when fire invokes it.
 */
package com.valbetor.common.repository

import com.valbetor.network.UserNet
import com.valbetor.shanxian.model.ScriptTagBean
import com.valbetor.shanxian.model.base.BaseModel

/**
 * Having no constructor arguments, every instance issues an identical request.
 */
internal class SxScriptRepositoryGetPlayTagListClosure : suspend () -> BaseModel<ArrayList<ScriptTagBean>> {

    override suspend fun invoke(): BaseModel<ArrayList<ScriptTagBean>> {
        return UserNet.getPlayTagList()
    }
}
