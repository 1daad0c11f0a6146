/*
 * Supplies commission records to the shared paging base by forwarding each
 * QueryCommissionListByPageParams to CommissionRepository.
 */
package com.valbetor.shanxian.b.vm

import androidx.lifecycle.LiveData
import com.valbetor.core.base.BaseViewModel
import com.valbetor.shanxian.b.repository.CommissionRepository
import com.valbetor.shanxian.model.CommissionBean
import com.valbetor.shanxian.model.QueryCommissionListByPageParams
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CommissionVM @Inject constructor(private val repository: CommissionRepository)
    : BaseViewModel<CommissionBean, QueryCommissionListByPageParams>() {

    /**
     * The whole params object is the page key, so moving to another page or changing filters both
     * mean passing a new params value.
     */
    override fun getData(page: QueryCommissionListByPageParams): LiveData<BaseModel<Page<CommissionBean>>> {
        return repository.queryCommissionListByPage(page)
    }


}
