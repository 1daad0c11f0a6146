/*
 * Captures userId and note when built and sends the member-remark update on each invocation, not
 * before.
 */
package com.valbetor.shanxian.b.repository

import com.valbetor.network.MerchantNet
import com.valbetor.shanxian.model.base.BaseModel

internal class MemberRepositorySetMemberRemarkClosure(
    private val userId: String,
    private val note: String
) : suspend () -> BaseModel<Any> {

    override suspend fun invoke(): BaseModel<Any> = MerchantNet.setMemberRemark(userId, note)
}
