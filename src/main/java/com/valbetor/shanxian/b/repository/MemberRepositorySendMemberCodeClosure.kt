/*
 * Holds tel and sends the member-code request only when invoked as a no-argument suspend function.
 */
package com.valbetor.shanxian.b.repository

import com.valbetor.network.MerchantNet
import com.valbetor.shanxian.model.base.BaseModel

internal class MemberRepositorySendMemberCodeClosure(
    private val tel: String
) : suspend () -> BaseModel<Any> {

    override suspend fun invoke(): BaseModel<Any> = MerchantNet.sendMemberCode(tel)
}
