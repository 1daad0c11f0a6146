/*
 * Feeds BaseViewModel's paging through getData, picking one of two repository queries from each
 * page key. It forwards the fund lookup and free-flag edit straight to the repository.
 */
package com.valbetor.shanxian.b.vm

import androidx.lifecycle.LiveData
import com.valbetor.core.base.BaseViewModel
import com.valbetor.shanxian.b.repository.VManageRepository
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class VManageVM @Inject constructor(private val repository: VManageRepository) :
    BaseViewModel<Any, QueryVKey>() {

    /**
     * A type of 0 calls querySuperVList, and any other value calls querySuperVListOfFree. Both
     * pass the key's pageNo and sort with a fixed page size of 20.
     */
    override fun getData(page: QueryVKey): LiveData<BaseModel<Page<Any>>> =
        if (page.type == 0) {
            repository.querySuperVList(
                pageIndex = page.pageNo,
                pageSize = 20,
                sort = page.sort,
            )
        } else {
            repository.querySuperVListOfFree(
                pageIndex = page.pageNo,
                pageSize = 20,
                sort = page.sort
            )
        }

    /**
     * 查超级权益账户资金
     */
    fun querySuperVFundsInfo(userId: Long) = repository.querySuperVFundsInfo(userId)

    /**
     * 编辑超级权益主播免费属性
     */
    fun editSuperVFree(userId: Long, freeSign: Int) = repository.editSuperVFree(userId, freeSign)
}
