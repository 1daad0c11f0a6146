/*
 * Exposes team-related server calls as LiveData. Each method passes its arguments unchanged to one
 * UserNet or MerchantNet call inside a fire block, then returns the LiveData that fire builds. The
 * class keeps no fields, so its methods share no state and need no call order.
 */
package com.valbetor.common.repository

import androidx.lifecycle.LiveData
import com.valbetor.core.network.fire
import com.valbetor.network.MerchantNet
import com.valbetor.network.UserNet
import com.valbetor.shanxian.model.CreateOrganizeResBean
import com.valbetor.shanxian.model.JoinTeamParams
import com.valbetor.shanxian.model.OrganizeDetailBean
import com.valbetor.shanxian.model.OrganizeListBean
import com.valbetor.shanxian.model.SelectTeamParams
import com.valbetor.shanxian.model.UserInfoBean
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page
import javax.inject.Inject

/**
 * [Description]
 * 闪现团体-仓库
 */
class SxOrganizeRepository @Inject constructor() {
    fun selectTeam(params: SelectTeamParams): LiveData<BaseModel<Page<OrganizeListBean>>> {
        return fire {
            UserNet.selectTeam(params)
        }
    }

    /**
     * Coordinates travel as strings beside the team id, longitude before latitude, with no parsing
     * or range check here.
     */
    fun selectTeamDetails(longitude: String, latitude: String, teamId: String): LiveData<BaseModel<OrganizeDetailBean>> {
        return fire {
            UserNet.selectTeamDetails(longitude, latitude, teamId)
        }
    }

    /**
     * The caller owns paging: pageIndex and pageSize are forwarded as given, unchecked.
     */
    fun selectAllUser(teamId: String, pageIndex: Int, pageSize: Int): LiveData<BaseModel<Page<UserInfoBean>>> {
        return fire {
            UserNet.selectAllUser(teamId, pageIndex, pageSize)
        }
    }

    /**
     * One method serves both directions; the Boolean is forwarded as is.
     */
    fun followTeam(teamId: String, isFollow: Boolean): LiveData<BaseModel<Any>> {
        return fire {
            UserNet.followTeam(teamId, isFollow)
        }
    }

    fun joinTeam(params: JoinTeamParams): LiveData<BaseModel<CreateOrganizeResBean>> {
        return fire {
            UserNet.joinTeam(params)
        }
    }

    /**
     * The type value is forwarded without any check on its range.
     */
    fun leaveTeam(teamId: String, type: Int): LiveData<BaseModel<Any>> {
        return fire {
            UserNet.leaveTeam(teamId, type)
        }
    }

    /**
     * Unlike the other methods, this goes through MerchantNet rather than UserNet.
     */
    fun cancelOrganize(teamId: String, userId: String): LiveData<BaseModel<Any>> {
        return fire {
            MerchantNet.cancelOrganize(teamId, userId)
        }
    }

}
