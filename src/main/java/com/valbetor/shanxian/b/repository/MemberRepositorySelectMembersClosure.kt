/*
 * Wraps a member-list query in a suspend function object, so the request is made only when the
 * object is invoked, not when it is built.
 */
package com.valbetor.shanxian.b.repository

import com.valbetor.network.MerchantNet
import com.valbetor.shanxian.model.MemberListBean
import com.valbetor.shanxian.model.SelectMembersParams
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page

internal class MemberRepositorySelectMembersClosure(
    private val params: SelectMembersParams
) : suspend () -> BaseModel<Page<MemberListBean>> {

    /**
     * Each invocation makes a new request with the same params.
     */
    override suspend fun invoke(): BaseModel<Page<MemberListBean>> = MerchantNet.selectMembers(params)
}
