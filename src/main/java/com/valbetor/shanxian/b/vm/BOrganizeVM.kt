/*
 * Gives the shared paging base a merchant's online team list by forwarding each
 * GetOnlineTeamListParams request to BOrganizeRepository. It also offers one-shot team actions
 * that return the repository's result directly and keep no state here.
 */
package com.valbetor.shanxian.b.vm

import androidx.lifecycle.LiveData
import com.valbetor.core.base.BaseViewModel
import com.valbetor.shanxian.b.repository.BOrganizeRepository
import com.valbetor.shanxian.model.GetOnlineTeamListParams
import com.valbetor.shanxian.model.MerchantOrganizeBean
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BOrganizeVM @Inject constructor(private val repository: BOrganizeRepository)
    : BaseViewModel<MerchantOrganizeBean, GetOnlineTeamListParams>() {

    /**
     * The params object is passed through unchanged as the page key, so both the paging position
     * and any filters travel inside it.
     */
    override fun getData(page: GetOnlineTeamListParams): LiveData<BaseModel<Page<MerchantOrganizeBean>>> {
        return repository.getOnlineTeamList(page)
    }



    fun appointDM(teamId:String,staffId:String) = repository.appointDM(teamId,staffId)
    fun sendMemberTeamNotice(teamId:String) = repository.sendMemberTeamNotice(teamId)
    fun queryAllStaffList() = repository.queryAllStaffList()
    fun merchantTaking(teamId:String,userId:String) = repository.merchantTaking(teamId,userId)

}
