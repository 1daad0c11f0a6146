/*
 * Exposes member-related merchant operations as LiveData. Each method hands fire a block that
 * calls the MerchantNet function of the same name with its arguments unchanged, then returns the
 * LiveData that fire produces. The class keeps no state of its own, so its methods can be called
 * in any order.
 */
package com.valbetor.shanxian.b.repository

import androidx.lifecycle.LiveData
import com.valbetor.core.network.fire
import com.valbetor.network.MerchantNet
import com.valbetor.shanxian.model.MemberFundsBean
import com.valbetor.shanxian.model.MemberListBean
import com.valbetor.shanxian.model.MemberPayRecordBean
import com.valbetor.shanxian.model.SalaryDetailBean
import com.valbetor.shanxian.model.SelectMembersParams
import com.valbetor.shanxian.model.UserPlayBean
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page
import javax.inject.Inject

class MemberRepository @Inject constructor() {

    /**
     * All query criteria travel together in the single params object.
     */
    fun selectMembers(params: SelectMembersParams): LiveData<BaseModel<Page<MemberListBean>>> = fire {
        MerchantNet.selectMembers(params)
    }

    /**
     * Paging here uses pageNo, while the fund and purchase queries below take pageIndex; both are
     * forwarded exactly as given.
     */
    fun selectMemberPlays(userId: String, pageNo: Int, pageSize: Int): LiveData<BaseModel<Page<UserPlayBean>>> = fire {
        MerchantNet.selectMemberPlays(userId, pageNo, pageSize)
    }

    fun setMemberRemark(userId: String, note: String): LiveData<BaseModel<Any>> = fire {
        MerchantNet.setMemberRemark(userId, note)
    }

    fun addMember(code: String, tel: String): LiveData<BaseModel<Any>> = fire {
        MerchantNet.addMember(code, tel)
    }

    fun sendMemberCode(tel: String): LiveData<BaseModel<Any>> = fire {
        MerchantNet.sendMemberCode(tel)
    }

    fun setMemberLevel(userId: String, level:Int): LiveData<BaseModel<Any>> = fire {
        MerchantNet.setMemberLevel(userId, level)
    }

    /**
     * Amounts arrive as Strings and are passed on without any parsing or validation here.
     */
    fun memberAddMoney(userId: String, money: String, giveMoney: String): LiveData<BaseModel<Any>> = fire {
        MerchantNet.memberAddMoney(userId, money, giveMoney)
    }

    fun memberDeductionsMoney(userId: String, money: String): LiveData<BaseModel<Any>> = fire {
        MerchantNet.memberDeductionsMoney(userId, money)
    }

    fun memberFindChargeMoney(userId: String, pageIndex: Int, pageSize: Int): LiveData<BaseModel<Page<MemberFundsBean>>> = fire {
        MerchantNet.memberFindChargeMoney(userId, pageIndex, pageSize)
    }

    fun memberFindDeductMoney(userId: String, pageIndex: Int, pageSize: Int): LiveData<BaseModel<Page<MemberFundsBean>>> = fire {
        MerchantNet.memberFindDeductMoney(userId, pageIndex, pageSize)
    }

    /**
     * Unlike the paged queries, this returns a plain List and is keyed by shop and staff rather
     * than by user.
     */
    fun queryStaffWageDetail(shopId: String, staffId: String): LiveData<BaseModel<List<SalaryDetailBean>>> = fire {
        MerchantNet.queryStaffWageDetail(shopId, staffId)
    }

    fun findUserBuy(userId: String, pageIndex: Int, pageSize: Int): LiveData<BaseModel<Page<MemberPayRecordBean>>> = fire {
        MerchantNet.findUserBuy(userId, pageIndex, pageSize)
    }
}
