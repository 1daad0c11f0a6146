/*
 * Passes bookkeeping requests straight to BookkeepingRepository: bill classes, single bills,
 * monthly lists filtered by class, deletes, saves and statistics, with no caching or state in
 * between.
 */
package com.valbetor.shanxian.b.vm

import androidx.lifecycle.ViewModel
import com.valbetor.shanxian.b.repository.BookkeepingRepository
import com.valbetor.shanxian.model.SaveBillInfoParams
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BookkeepingVM @Inject constructor(private val repository: BookkeepingRepository) : ViewModel() {



    fun queryBillClassList() = repository.queryBillClassList()

    fun queryBillInfo(id:String) = repository.queryBillInfo(id)

    fun queryBillListByMonth(month: String, classId: String) = repository.queryBillListByMonth(month,classId)
    fun delBillInfo(id: String) = repository.delBillInfo(id)
    fun saveBillInfo(params: SaveBillInfoParams) = repository.saveBillInfo(params)

    /**
     * 查询账单统计
     */
    fun queryBillCounter(month:String,week:Int) = repository.queryBillCounter(month,week)


}
