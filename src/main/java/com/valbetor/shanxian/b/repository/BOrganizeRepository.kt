/*
 * Gives the UI merchant calls about teams and staff. Each method hands a single MerchantNet call
 * to fire and returns the LiveData it produces, so results arrive as BaseModel. The class holds no
 * state, and its empty injectable constructor lets Hilt build it.
 */
package com.valbetor.shanxian.b.repository

import androidx.lifecycle.LiveData
import com.valbetor.core.network.fire
import com.valbetor.network.MerchantNet
import com.valbetor.shanxian.model.GetOnlineTeamListParams
import com.valbetor.shanxian.model.MerchantOrganizeBean
import com.valbetor.shanxian.model.StaffBean
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page
import javax.inject.Inject

class BOrganizeRepository @Inject constructor() {

    /**
     * The params go through unchanged, and the result is one page of teams, not the full list.
     */
    fun getOnlineTeamList(params: GetOnlineTeamListParams): LiveData<BaseModel<Page<MerchantOrganizeBean>>> {
        return fire {
            MerchantNet.getOnlineTeamList(params)
        }
    }

    /**
     * Argument order matters: the team comes first, then the staff member named as DM.
     */
    fun appointDM(teamId: String, staffId: String): LiveData<BaseModel<Any>> {
        return fire {
            MerchantNet.appointDM(teamId, staffId)
        }
    }

    fun sendMemberTeamNotice(teamId: String): LiveData<BaseModel<Any>> {
        return fire {
            MerchantNet.sendMemberTeamNotice(teamId)
        }
    }
    fun queryAllStaffList(): LiveData<BaseModel<List<StaffBean>>> {
        return fire {
            MerchantNet.queryAllStaffList()
        }
    }

    /**
     * This takes a user ID, not a staff ID as appointDM does.
     */
    fun merchantTaking(teamId: String, userId: String): LiveData<BaseModel<Any>> {
        return fire {
            MerchantNet.merchantTaking(teamId, userId)
        }
    }
}
