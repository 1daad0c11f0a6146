/*
 * A suspend function object that sends the want-to-play flag for one content id when fire invokes
 * it.
 */
package com.valbetor.common.repository

import com.valbetor.network.UserNet
import com.valbetor.shanxian.model.base.BaseModel

internal class SxScriptRepositoryWantPlayClosure(
    private val contentId: String,
    private val isWant: Boolean
) : suspend () -> BaseModel<Any> {

    override suspend fun invoke(): BaseModel<Any> {
        // The constant 2 is sent as the second argument on every call, and only contentId and
        // isWant vary.
        return UserNet.collectShopOrPlay(contentId, 2, isWant)
    }
}
