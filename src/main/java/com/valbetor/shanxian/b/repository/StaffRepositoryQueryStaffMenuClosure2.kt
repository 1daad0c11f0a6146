/*
 * Packages a staff menu query as a no-argument suspend function object that holds the staff id.
 */
package com.valbetor.shanxian.b.repository

import com.valbetor.network.MerchantNet
import com.valbetor.shanxian.model.StaffMenuBean
import com.valbetor.shanxian.model.base.BaseModel

/**
 * <p>功能: 员工菜单
 */
internal class StaffRepositoryQueryStaffMenuClosure2(
    private val staffId: Long
) : suspend () -> BaseModel<ArrayList<StaffMenuBean>> {
    override suspend fun invoke(): BaseModel<ArrayList<StaffMenuBean>> {
        // Each invoke calls MerchantNet again and returns its result unchanged.
        return MerchantNet.queryStaffMenu(staffId)
    }
}
