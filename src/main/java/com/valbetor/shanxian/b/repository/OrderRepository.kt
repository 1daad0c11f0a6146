/*
 * Exposes order list and order detail queries as LiveData, with each MerchantNet call handed to
 * fire as a lambda. The methods keep no state and may be called in any order.
 */
package com.valbetor.shanxian.b.repository

import androidx.lifecycle.LiveData
import com.valbetor.core.network.fire
import com.valbetor.network.MerchantNet
import com.valbetor.shanxian.model.MerchantOrderDetailBean
import com.valbetor.shanxian.model.MerchantOrderListBean
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page
import javax.inject.Inject

/**
 * Description: 订单 Repository
 */
class OrderRepository @Inject constructor() {

    /**
     * startTime, endTime and type are passed to MerchantNet unchanged, and the result arrives as a
     * Page of list items.
     */
    fun queryOrderListByPage(
        startTime: String,
        endTime: String,
        type: Int
    ): LiveData<BaseModel<Page<MerchantOrderListBean>>> {
        return fire { MerchantNet.queryOrderListByPage(startTime, endTime, type) }
    }

    fun queryOrderDetail(
        orderCode: String,
        orderType: Int,
        shopId: String
    ): LiveData<BaseModel<MerchantOrderDetailBean>> {
        return fire { MerchantNet.queryOrderDetail(orderCode, orderType, shopId) }
    }
}
