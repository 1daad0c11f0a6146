package com.valbetor.shanxian.im.repository

import androidx.lifecycle.LiveData
import com.valbetor.core.network.fire
import com.valbetor.network.MsgNet
import com.valbetor.shanxian.model.MsgInteractionBean
import com.valbetor.shanxian.model.SysNotifyListBean
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page
import javax.inject.Inject

/**
 * 消息仓库: 互动消息与系统通知
 */
class IMRepository @Inject constructor() {

    /**
     * 互动消息列表
     * @param msgType 消息类型, null 为全部
     */
    fun getInteractionList(
        pageIndex: Int,
        pageSize: Int,
        msgType: Int?
    ): LiveData<BaseModel<Page<MsgInteractionBean>>> {
        return fire { MsgNet.getInteractionList(pageIndex, pageSize, msgType) }
    }

    /**
     * 系统通知列表
     */
    fun getSysNotify(
        pageIndex: Int,
        pageSize: Int,
        city: String
    ): LiveData<BaseModel<Page<SysNotifyListBean>>> {
        return fire { MsgNet.getSysNotify(pageIndex, pageSize, city) }
    }
}
