/*
 * Suspending function object that requests the user's organize list from UserNet as one page.
 */
package com.valbetor.shanxian.im.view.chat

import com.valbetor.network.UserNet
import com.valbetor.shanxian.model.OrganizeListBean
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page

internal class ChatFragmentGetCurUserOrganizeListClosure : suspend () -> BaseModel<Page<OrganizeListBean>> {
    override suspend fun invoke(): BaseModel<Page<OrganizeListBean>> {
        // The three arguments are fixed, so every call makes the same request.
        return UserNet.getUserOrganizeList(0, 1, 10)
    }
}
