/*
 * A suspend function object that sends one script-library query built from GetScriptLibParams when
 * fire invokes it.
 */
package com.valbetor.common.repository

import com.valbetor.network.UserNet
import com.valbetor.shanxian.model.GetScriptLibParams
import com.valbetor.shanxian.model.PlayLibBean
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page

internal class SxScriptRepositoryGetScriptLibraryClosure(
    private val params: GetScriptLibParams
) : suspend () -> BaseModel<Page<PlayLibBean>> {

    /**
     * The params object is passed on exactly as captured, and no field is read or changed here.
     */
    override suspend fun invoke(): BaseModel<Page<PlayLibBean>> {
        return UserNet.getScriptLibrary(params)
    }
}
