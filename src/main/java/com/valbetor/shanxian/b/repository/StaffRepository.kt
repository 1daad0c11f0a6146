/*
 * Forwards staff-management operations to MerchantNet, one method per remote call, and holds no
 * state of its own. Most methods pass the call to fire and return LiveData of a BaseModel, so
 * callers read the outcome from the observed model. The two menu queries wrap the call in request
 * instead, so they must run in a coroutine and return the list itself or null.
 */
package com.valbetor.shanxian.b.repository

import androidx.lifecycle.LiveData
import com.valbetor.core.network.fire
import com.valbetor.core.network.request
import com.valbetor.network.MerchantNet
import com.valbetor.shanxian.model.BatchModifyStaffWageRuleParams
import com.valbetor.shanxian.model.QueryStaffListByPageParams
import com.valbetor.shanxian.model.StaffBean
import com.valbetor.shanxian.model.StaffMenuBean
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page
import javax.inject.Inject

class StaffRepository @Inject constructor() {

    fun queryStaffListByPage(params: QueryStaffListByPageParams): LiveData<BaseModel<Page<StaffBean>>> =
        fire { MerchantNet.queryStaffListByPage(params) }

    fun modifyPartTimeStatus(staffId: Long): LiveData<BaseModel<Any>> =
        fire { MerchantNet.modifyPartTimeStatus(staffId) }

    fun modifyCustomerService(staffId: Long): LiveData<BaseModel<Any>> =
        fire { MerchantNet.modifyCustomerService(staffId) }

    fun delOrRecoverStaffForShop(staffId: Long): LiveData<BaseModel<Any>> =
        fire { MerchantNet.delOrRecoverStaffForShop(staffId) }

    fun addStaffMenu(staffId: Long, menuArr: ArrayList<Long>): LiveData<BaseModel<Any>> =
        fire { MerchantNet.addStaffMenu(staffId, menuArr) }

    fun modifyStaffMenu(staffId: Long, menuArr: ArrayList<Long>): LiveData<BaseModel<Any>> =
        fire { MerchantNet.modifyStaffMenu(staffId, menuArr) }

    /**
     * The result is nullable, so callers must handle a null list as well as an empty one.
     */
    suspend fun queryMenuList(): ArrayList<StaffMenuBean>? = request { MerchantNet.queryMenuList() }

    /**
     * Works like queryMenuList, but passes staffId so the query covers a single staff member.
     */
    suspend fun queryStaffMenu(staffId: Long): ArrayList<StaffMenuBean>? =
        request { MerchantNet.queryStaffMenu(staffId) }

    fun batchModifyStaffWageRule(params: BatchModifyStaffWageRuleParams): LiveData<BaseModel<Any>> =
        fire { MerchantNet.batchModifyStaffWageRule(params) }

    fun addShopStaff(tel: String, code: String): LiveData<BaseModel<Any>> =
        fire { MerchantNet.addShopStaff(tel, code) }

    fun sendSmsForAddStaff(shopId: String, tel: String): LiveData<BaseModel<Any>> =
        fire { MerchantNet.sendSmsForAddStaff(shopId, tel) }
}
