/*
 * Suspending function object that fetches the base profile of the user with the stored id through
 * one UserNet call.
 */
package com.valbetor.shanxian.im.view.chat

import com.valbetor.network.UserNet
import com.valbetor.shanxian.model.UserBaseBean
import com.valbetor.shanxian.model.base.BaseModel

internal class ChatFragmentGetChatUserInfoClosure(
    private val userId: String
) : suspend () -> BaseModel<UserBaseBean> {
    override suspend fun invoke(): BaseModel<UserBaseBean> {
        return UserNet.queryUserBaseDetail(userId)
    }
}
