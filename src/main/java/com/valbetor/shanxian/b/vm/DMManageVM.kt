/*
 * Supplies DM score records to the shared paging base from DMRepository.
 */
package com.valbetor.shanxian.b.vm

import androidx.lifecycle.LiveData
import com.valbetor.core.base.BaseViewModel
import com.valbetor.shanxian.b.repository.DMRepository
import com.valbetor.shanxian.model.DmScoreBean
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DMManageVM @Inject constructor(private val repository: DMRepository)
    : BaseViewModel<DmScoreBean, QueryDMKey>() {

    /**
     * The QueryDMKey page key is unpacked into page number, page size, start time and end time,
     * passed in that order to selectDMScore.
     */
    override fun getData(page: QueryDMKey): LiveData<BaseModel<Page<DmScoreBean>>> {

        return repository.selectDMScore(page.pageNo,page.pageSize,page.startTime,page.endTime)
    }





}
