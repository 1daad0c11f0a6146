/*
 * Exposes the reading and updating of store notification settings as LiveData, with each
 * MerchantNet call handed to fire as a lambda rather than called directly.
 */
package com.valbetor.shanxian.b.repository

import androidx.lifecycle.LiveData
import com.valbetor.core.network.fire
import com.valbetor.network.MerchantNet
import com.valbetor.shanxian.model.StoreNotifySettingBean
import com.valbetor.shanxian.model.StoreSettingModifyParams
import com.valbetor.shanxian.model.base.BaseModel
import javax.inject.Inject

/**
 * Description: 消息通知 Repository
 */
class NotifySettingRepository @Inject constructor() {

    fun queryNoticeSetInfo(): LiveData<BaseModel<StoreNotifySettingBean>> {
        return fire { MerchantNet.queryNoticeSetInfo() }
    }

    /**
     * Callers watch the returned LiveData for the outcome, and its payload is typed Any.
     */
    fun modifyNoticeSetInfo(params: StoreSettingModifyParams): LiveData<BaseModel<Any>> {
        return fire { MerchantNet.modifyNoticeSetInfo(params) }
    }
}
