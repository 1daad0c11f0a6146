/*
 * Captures userId and level when built and sends the member-level update on each invocation, not
 * before.
 */
package com.valbetor.shanxian.b.repository

import com.valbetor.network.MerchantNet
import com.valbetor.shanxian.model.base.BaseModel

internal class MemberRepositorySetMemberLevelClosure(
    private val userId: String,
    private val level: Int
) : suspend () -> BaseModel<Any> {

    override suspend fun invoke(): BaseModel<Any> = MerchantNet.setMemberLevel(userId, level)
}
