/*
 * Exposes schedule queries and edits as LiveData by handing each call to one MerchantNet method
 * inside `fire`, returning whatever LiveData `fire` builds. The class holds no fields, so every
 * call is independent and callers can use the methods in any order. Results come back wrapped in
 * BaseModel, typed per call.
 */
package com.valbetor.shanxian.b.repository

import androidx.lifecycle.LiveData
import com.valbetor.core.network.fire
import com.valbetor.network.MerchantNet
import com.valbetor.shanxian.model.ScheduleDayParams
import com.valbetor.shanxian.model.ScheduleItemBean
import com.valbetor.shanxian.model.ScheduleManageBean
import com.valbetor.shanxian.model.ScheduleWeekParams
import com.valbetor.shanxian.model.UpdateScheduleTimeParams
import com.valbetor.shanxian.model.base.BaseModel
import javax.inject.Inject

/**
 * This Repository represents the schedule data, through network
 * methods to extract and store data for the corresponding fragment
 * or activity or viewmodel to take and use
 */
class ScheduleRepository @Inject constructor() {
    /**
     * 特殊日期列表
     */
    fun getSpecialScheduleDateList(): LiveData<BaseModel<ArrayList<String>>> =
            fire {
                // Takes no arguments, so the server alone decides which dates the list of strings
                // contains.
                MerchantNet.getSpecialScheduleDateList()
            }

    /**
     * 查询日排班列表
     */
    fun getSpecialScheduleList(day: String): LiveData<BaseModel<ArrayList<ScheduleItemBean>>> =
            fire {
                // The day string goes to the network unchanged; its format is not checked here.
                MerchantNet.getSpecialScheduleList(day)
            }

    /**
     * 查询周排班列表
     */
    fun getScheduleWeekList(week: String): LiveData<BaseModel<ArrayList<ScheduleItemBean>>> =
            fire {
                // The week string is likewise forwarded without parsing or validation.
                MerchantNet.getScheduleWeekList(week)
            }

    /**
     * 新增日排班
     */
    fun addScheduleDayModel(params: List<ScheduleDayParams>): LiveData<BaseModel<Any>> =
            fire {
                // The whole list goes in one request, and an empty list is not filtered out here.
                MerchantNet.addSchedulesDayModel(params)
            }

    /**
     * 更新日排班
     */
    fun updateScheduleDayModel(params: List<ScheduleDayParams>): LiveData<BaseModel<Any>> =
            fire {
                // Same list handling as the add call, but routed to the update endpoint.
                MerchantNet.updateSchedulesDayModel(params)
            }

    /**
     * 新增周排班
     */
    fun addScheduleWeekModel(params: List<ScheduleWeekParams>): LiveData<BaseModel<Any>> =
            fire {
                // Weekly entries are sent as one batch, unchanged.
                MerchantNet.addSchedulesWeekModel(params)
            }

    /**
     * 修改周排班
     */
    fun updateScheduleWeekModel(params: List<ScheduleWeekParams>): LiveData<BaseModel<Any>> =
            fire {
                // Shares the add call's parameter type, so a caller must pick the right method to
                // choose add or update.
                MerchantNet.updateSchedulesWeekModel(params)
            }

    /**
     * 查询周天排班
     */
    fun selectSchedule(date: String, week: String): LiveData<BaseModel<ArrayList<ScheduleManageBean>>> =
            fire {
                // Date comes before week, matching the order of this method's own parameters.
                MerchantNet.selectSchedule(date, week)
            }

    /**
     * 编辑排班时间
     */
    fun updateScheduleTime(list: ArrayList<UpdateScheduleTimeParams>): LiveData<BaseModel<Any>> =
            fire {
                // The list is passed through as given, in its original order.
                MerchantNet.updateScheduleTime(list)
            }
}
