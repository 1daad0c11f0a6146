package com.valbetor.shanxian.b.vm

import androidx.lifecycle.ViewModel
import com.valbetor.core.provider.Provider
import com.valbetor.shanxian.b.repository.WithdrawRepository
import com.valbetor.shanxian.model.SaveSettlementInfoParams
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WithdrawVM @Inject constructor(private val repository: WithdrawRepository) : ViewModel() {

    val saveSettlementInfoParams = SaveSettlementInfoParams()

    fun toWithdrawListPage() = repository.toWithdrawListPage(Provider.shopId)

    fun toWithdrawInfoPage(source: Int) = repository.toWithdrawInfoPage(source, Provider.shopId)

    fun doWechatWithdraw(source: Int, amount: String) =
        repository.doWechatWithdraw(source, amount, Provider.shopId)

    fun selectWithdrawRecord(pageIndex: Int, date: String, pageSize: Int = 20) =
        repository.selectWithdrawRecord(pageIndex, pageSize, Provider.shopId, date)

    fun querySettlementInfo(source: Int) = repository.querySettlementInfo(source, Provider.shopId)

    fun saveSettlementInfo() = repository.saveSettlementInfo(saveSettlementInfoParams)
}
