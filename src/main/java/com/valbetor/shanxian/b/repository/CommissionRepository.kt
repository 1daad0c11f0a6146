/*
 * Forwards one page query for commission records to MerchantNet through fire, with all filters in
 * one params object.
 */
package com.valbetor.shanxian.b.repository

import com.valbetor.core.network.fire
import com.valbetor.network.MerchantNet
import com.valbetor.shanxian.model.QueryCommissionListByPageParams
import javax.inject.Inject

class CommissionRepository @Inject constructor() {
    fun queryCommissionListByPage(params: QueryCommissionListByPageParams) =
        fire { MerchantNet.queryCommissionListByPage(params) }
}
