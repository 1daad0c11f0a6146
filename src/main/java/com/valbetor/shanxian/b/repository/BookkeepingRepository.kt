/*
 * Repository for bookkeeping bills. Each method hands one MerchantNet call, with its arguments
 * passed through unchanged, to fire and returns the LiveData of BaseModel that fire produces,
 * typed to that call's bean. The class holds no state, so its methods can be called in any order,
 * and it is built by injection through its empty constructor.
 */
package com.valbetor.shanxian.b.repository

import androidx.lifecycle.LiveData
import com.valbetor.core.network.fire
import com.valbetor.network.MerchantNet
import com.valbetor.shanxian.model.BKMonth
import com.valbetor.shanxian.model.BillCategoryBean
import com.valbetor.shanxian.model.BillInfoBean
import com.valbetor.shanxian.model.BillStatisticsBean
import com.valbetor.shanxian.model.SaveBillInfoParams
import com.valbetor.shanxian.model.base.BaseModel
import javax.inject.Inject

/**
 * 记账相关功能仓库
 */
class BookkeepingRepository @Inject constructor() {

    /**
     * 查询记账分类列表
     */
    fun queryBillClassList(): LiveData<BaseModel<BillCategoryBean>> {
        return fire { MerchantNet.queryBillClassList() }
    }

    /**
     * 查询收支详情
     * @param id 收支Id
     */
    fun queryBillInfo(id: String): LiveData<BaseModel<BillInfoBean>> {
        return fire { MerchantNet.queryBillInfo(id) }
    }

    /**
     * 根据月份查询账单列表
     * @param month 月份
     * @param classId 分类Id
     */
    fun queryBillListByMonth(month: String, classId: String): LiveData<BaseModel<BKMonth>> {
        // month and classId are forwarded as given, with no format, empty or null checks here.
        return fire { MerchantNet.queryBillListByMonth(month, classId) }
    }

    /**
     * 删除收支
     */
    fun delBillInfo(id: String): LiveData<BaseModel<Any>> {
        // The result is typed BaseModel<Any>, so callers get no typed payload from a delete.
        return fire { MerchantNet.delBillInfo(id) }
    }

    /**
     * 保存收支
     *
     * @param params [SaveBillInfoParams]
     */
    fun saveBillInfo(params: SaveBillInfoParams): LiveData<BaseModel<Any>> {
        // params is forwarded whole, and the reply is typed BaseModel<Any> like the delete's.
        return fire { MerchantNet.saveBillInfo(params) }
    }

    /**
     * 账单统计
     *
     * @param month 月份
     * @param week 周
     */
    fun queryBillCounter(month: String, week: Int): LiveData<BaseModel<BillStatisticsBean>> {
        // week goes out as an Int beside the month string, with no range check here.
        return fire { MerchantNet.queryBillCounter(month, week) }
    }
}
