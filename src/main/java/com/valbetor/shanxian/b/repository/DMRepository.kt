/*
 * Exposes DM score records for a time range as LiveData by wrapping one MerchantNet query in fire;
 * the class holds no state.
 */
package com.valbetor.shanxian.b.repository

import androidx.lifecycle.LiveData
import com.valbetor.core.network.fire
import com.valbetor.network.MerchantNet
import com.valbetor.shanxian.model.DmScoreBean
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page
import javax.inject.Inject

class DMRepository @Inject constructor() {
    /**
     * startTime and endTime are passed on as raw strings, neither parsed nor checked here.
     */
    fun selectDMScore(
        pageIndex: Int, pageSize: Int, startTime: String, endTime: String
    ): LiveData<BaseModel<Page<DmScoreBean>>> {
        return fire { MerchantNet.selectDMScore(pageIndex, pageSize, startTime, endTime) }
    }

}
