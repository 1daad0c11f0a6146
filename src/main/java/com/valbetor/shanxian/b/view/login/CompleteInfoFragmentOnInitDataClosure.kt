/*
 * Suspend function object that loads the current user's info by passing Provider.getUserId() to
 * UserNet.queryUserInfo and returning its BaseModel unchanged.
 */
package com.valbetor.shanxian.b.view.login

import com.valbetor.core.provider.Provider
import com.valbetor.network.UserNet
import com.valbetor.shanxian.model.UserInfoBean
import com.valbetor.shanxian.model.base.BaseModel

internal class CompleteInfoFragmentOnInitDataClosure : suspend () -> BaseModel<UserInfoBean> {

    override suspend fun invoke(): BaseModel<UserInfoBean> {
        return UserNet.queryUserInfo(Provider.getUserId())
    }
}
