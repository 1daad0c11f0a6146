/*
 * Suspending function object, taking no arguments, that returns the UserInfoBean model from
 * UserNet.queryUserInfo.
 */
package com.valbetor.shanxian.im.view.chat

import com.valbetor.network.UserNet
import com.valbetor.shanxian.model.UserInfoBean
import com.valbetor.shanxian.model.base.BaseModel

internal class ChatFragmentGetCurUserInfoClosure3 : suspend () -> BaseModel<UserInfoBean> {
    override suspend fun invoke(): BaseModel<UserInfoBean> {
        return UserNet.queryUserInfo()
    }
}
