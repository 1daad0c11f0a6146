/*
 * Bank lookups for the UI, each a single MerchantNet call wrapped by fire and returned as LiveData
 * of BaseModel.
 */
package com.valbetor.shanxian.b.repository

import androidx.lifecycle.LiveData
import com.valbetor.core.network.fire
import com.valbetor.network.MerchantNet
import com.valbetor.shanxian.model.BankBranchBean
import com.valbetor.shanxian.model.BankListBean
import com.valbetor.shanxian.model.base.BaseModel
import javax.inject.Inject

class BankRepository @Inject constructor() {

    /**
     * The search text goes through unchanged as the only argument to esQueryBankBranch.
     */
    fun queryBankBranch(data: String): LiveData<BaseModel<List<BankBranchBean>>> {
        return fire {
            MerchantNet.esQueryBankBranch(data)
        }
    }

    fun queryBankList(): LiveData<BaseModel<List<BankListBean>>> {
        return fire {
            MerchantNet.queryAllBankList()
        }
    }
}
