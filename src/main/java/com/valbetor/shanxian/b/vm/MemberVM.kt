/*
 * Hilt view model for the shop's member screens. getData supplies the paged member list to
 * BaseViewModel, using the whole SelectMembersParams object as the page key. Every other method
 * forwards to MemberRepository unchanged and returns its result. These cover remarks, level,
 * top-ups, deductions, history, purchases and staff wages.
 */
package com.valbetor.shanxian.b.vm

import com.valbetor.core.base.BaseViewModel
import com.valbetor.core.provider.Provider
import com.valbetor.shanxian.b.repository.MemberRepository
import com.valbetor.shanxian.model.MemberListBean
import com.valbetor.shanxian.model.SelectMembersParams
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MemberVM @Inject constructor(private val repository: MemberRepository) :
    BaseViewModel<MemberListBean, SelectMembersParams>() {
    /**
     * BaseViewModel calls this for each page, passing the full filter object rather than a page
     * number.
     */
    override fun getData(page: SelectMembersParams) = repository.selectMembers(page)

    /**
     * Page size is fixed at 20 here. The charge, deduct and purchase histories take the size from
     * the caller instead.
     */
    fun selectMemberPlays(userId: String, pageNo: Int) = repository.selectMemberPlays(
        userId = userId,
        pageNo = pageNo,
        pageSize = 20,
    )

    fun setMemberRemark(userId: String, note: String) = repository.setMemberRemark(userId, note)

    fun addMember(code: String, tel: String) = repository.addMember(code, tel)

    fun sendMemberCode(tel: String) = repository.sendMemberCode(tel)

    fun setMemberLevel(userId: String, level: Int) = repository.setMemberLevel(userId, level)
    /**
     * Amounts stay strings and pass through unparsed. giveMoney is sent alongside money, not added
     * to it.
     */
    fun memberAddMoney(userId: String, money: String, giveMoney: String) =
        repository.memberAddMoney(userId, money, giveMoney)

    fun memberDeductionsMoney(userId: String, money: String) =
        repository.memberDeductionsMoney(userId, money)

    fun memberFindChargeMoney(
        userId: String,
        pageIndex: Int,
        pageSize: Int
    ) = repository.memberFindChargeMoney(userId, pageIndex, pageSize)

    fun memberFindDeductMoney(
        userId: String,
        pageIndex: Int,
        pageSize: Int
    ) = repository.memberFindDeductMoney(userId, pageIndex, pageSize)

    /**
     * The shop id is read from Provider.shopId on every call, so the wage query always targets the
     * current shop.
     */
    fun queryStaffWageDetail(staffId: String) = repository.queryStaffWageDetail(Provider.shopId, staffId)

    fun findUserBuy(userId: String, pageIndex: Int, pageSize: Int) =
        repository.findUserBuy(userId, pageIndex, pageSize)
}
