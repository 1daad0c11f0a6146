/*
 * Hilt view model that forwards order list and order detail queries to OrderRepository.
 */
package com.valbetor.shanxian.b.vm

import androidx.lifecycle.ViewModel
import com.valbetor.shanxian.b.repository.OrderRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OrderVM @Inject constructor(private val repository: OrderRepository) : ViewModel() {

    /**
     * The list is filtered by a start and end time passed as strings, plus a type.
     */
    fun queryOrderListByPage(startTime: String, endTime: String, type: Int) =
        repository.queryOrderListByPage(startTime, endTime, type)

    /**
     * The caller supplies shopId explicitly for each detail query.
     */
    fun queryOrderDetail(orderCode: String, orderType: Int, shopId: String) =
        repository.queryOrderDetail(orderCode, orderType, shopId)
}
