/*
 * Exposes non-suspending queries and edits for super V lists, funds and free-order status. Each
 * method hands fire a lambda around the matching MerchantNet call and returns whatever fire
 * builds.
 */
package com.valbetor.shanxian.b.repository

import androidx.lifecycle.LiveData
import com.valbetor.core.network.fire
import com.valbetor.network.MerchantNet
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page
import javax.inject.Inject

/**
 * The empty injected constructor lets the injector create this class with no dependencies.
 */
class VManageRepository @Inject constructor() {

    /**
     * 查询超级V列表
     * */
    fun querySuperVList(pageIndex: Int, pageSize: Int, sort: Int) =
        fire { MerchantNet.querySuperVList(pageIndex, pageSize, sort) }

    /**
     * 查询超级V列表(免费接单)
     * */
    fun querySuperVListOfFree(
        pageIndex: Int,
        pageSize: Int,
        sort: Int
    ) = fire { MerchantNet.querySuperVListOfFree(pageIndex, pageSize, sort) }


    /**
     * 查询超级V资金信息
     * */
    fun querySuperVFundsInfo(userId: Long) = fire {
        // The network call sits inside fire's lambda, so it runs only when fire invokes it, not
        // when this method returns.
        MerchantNet.querySuperVFundsInfo(userId)
    }

    /**
     * 编辑超级V免费接单状态
     * */
    fun editSuperVFree(
        userId: Long, freeSign: Int
    ) = fire { MerchantNet.editSuperVFree(userId, freeSign) }
}
