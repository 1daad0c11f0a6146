/*
 * Exposes a shop's withdrawal and settlement operations as LiveData: each method passes its
 * arguments unchanged to the matching MerchantNet call inside a fire block and returns fire's
 * LiveData, typed by the response model.
 */
package com.valbetor.shanxian.b.repository

import androidx.lifecycle.LiveData
import com.valbetor.core.network.fire
import com.valbetor.network.MerchantNet
import com.valbetor.shanxian.model.SaveSettlementInfoParams
import com.valbetor.shanxian.model.SettlementBankDetailBean
import com.valbetor.shanxian.model.WithdrawInfoBean
import com.valbetor.shanxian.model.WithdrawPreBean
import com.valbetor.shanxian.model.WithdrawRecord
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page
import javax.inject.Inject

/**
 * Holds no state and injects nothing, so any instance behaves the same.
 */
class WithdrawRepository @Inject constructor() {


    fun toWithdrawListPage(shopId: String): LiveData<BaseModel<WithdrawInfoBean>> = fire {
        MerchantNet.toWithdrawListPage(shopId)
    }

    fun toWithdrawInfoPage(source: Int, shopId: String): LiveData<BaseModel<WithdrawPreBean>> = fire {
        MerchantNet.toWithdrawInfoPage(source, shopId)
    }

    fun doWechatWithdraw(source: Int, amount: String, shopId: String): LiveData<BaseModel<Any>> = fire {
        MerchantNet.doWechatWithdraw(source, amount, shopId)
    }

    /**
     * pageIndex, pageSize and date are forwarded without range or format checks.
     */
    fun selectWithdrawRecord(pageIndex: Int, pageSize: Int, shopId: String, date: String): LiveData<BaseModel<Page<WithdrawRecord>>> = fire {
        MerchantNet.selectWithdrawRecord(pageIndex, pageSize, shopId, date)
    }

    fun querySettlementInfo(source: Int, shopId: String): LiveData<BaseModel<SettlementBankDetailBean>> = fire {
        MerchantNet.querySettlementInfo(source, shopId)
    }

    /**
     * The whole params object is forwarded, and the Any result gives callers no typed payload.
     */
    fun saveSettlementInfo(params: SaveSettlementInfoParams): LiveData<BaseModel<Any>> = fire {
        MerchantNet.saveSettlementInfo(params)
    }
}
