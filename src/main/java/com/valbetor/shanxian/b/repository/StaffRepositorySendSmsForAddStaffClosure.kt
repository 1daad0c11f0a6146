/*
 * Holds a shop id and phone number so the add-staff SMS code request can run later as a
 * no-argument suspend call.
 */
package com.valbetor.shanxian.b.repository

import com.valbetor.network.MerchantNet
import com.valbetor.shanxian.model.base.BaseModel

/**
 * <p>功能: 添加员工时, 发送验证码
 */
internal class StaffRepositorySendSmsForAddStaffClosure(
    private val shopId: String,
    private val tel: String
) : suspend () -> BaseModel<Any> {
    override suspend fun invoke(): BaseModel<Any> {
        // Both values are passed as given, shop id before phone.
        return MerchantNet.sendSmsForAddStaff(shopId,tel)
    }
}
