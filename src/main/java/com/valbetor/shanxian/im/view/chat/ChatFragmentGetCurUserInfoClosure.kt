/*
 * Suspending function object, taking no arguments, that returns the result of
 * MerchantNet.queryHomeInfo as a PersonalStoreBean model.
 */
package com.valbetor.shanxian.im.view.chat

import com.valbetor.network.MerchantNet
import com.valbetor.shanxian.model.PersonalStoreBean
import com.valbetor.shanxian.model.base.BaseModel

internal class ChatFragmentGetCurUserInfoClosure : suspend () -> BaseModel<PersonalStoreBean> {
    override suspend fun invoke(): BaseModel<PersonalStoreBean> {
        return MerchantNet.queryHomeInfo()
    }
}
