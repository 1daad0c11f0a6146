/*
 * Backs the schedule screens by passing reads and writes to ScheduleRepository and handing back
 * its LiveData. A key passed to getScheduleList drives dataLiveData through switchMap. The value
 * of type at the moment the key arrives picks between the special-date list and the weekly list.
 * The add and update methods turn a list of days into one params object per day, each sharing the
 * room, reminder, start time and remark, and send the whole list in a single repository call.
 */
package com.valbetor.shanxian.b.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.valbetor.shanxian.b.repository.ScheduleRepository
import com.valbetor.shanxian.model.ScheduleDayParams
import com.valbetor.shanxian.model.ScheduleItemBean
import com.valbetor.shanxian.model.ScheduleManageBean
import com.valbetor.shanxian.model.ScheduleWeekParams
import com.valbetor.shanxian.model.UpdateScheduleTimeParams
import com.valbetor.shanxian.model.base.BaseModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ScheduleVM @Inject constructor(
    private val repository: ScheduleRepository
) : ViewModel() {

    /**
     * This is read only when a new key is emitted, so set it before calling getScheduleList;
     * changing it alone does not refetch. Any value other than "SPECIAL" selects the weekly query.
     */
    var type = "SPECIAL"

    private val scheduleListLiveData = MutableLiveData<String>()

    /**
     * Until a key has been set there is no source, so observers receive nothing; each new key
     * drops the previous repository LiveData and follows the new one.
     */
    val dataLiveData: LiveData<BaseModel<ArrayList<ScheduleItemBean>>> =
        Transformations.switchMap(scheduleListLiveData) { key ->
            if (type == "SPECIAL") getSpecialList(key) else getScheduleWeekList(key)
        }

    /**
     * This getter calls the repository on every access, so observe the value once rather than
     * reading the property repeatedly.
     */
    val specialDataList: LiveData<BaseModel<ArrayList<String>>>
        get() = repository.getSpecialScheduleDateList()

    private fun getSpecialList(day: String): LiveData<BaseModel<ArrayList<ScheduleItemBean>>> =
        repository.getSpecialScheduleList(day)

    private fun getScheduleWeekList(week: String): LiveData<BaseModel<ArrayList<ScheduleItemBean>>> =
        repository.getScheduleWeekList(week)

    fun getScheduleList(key: String) {
        scheduleListLiveData.value = key
    }

    /**
     * 排班管理添加排班：type 为 0 时按日期添加，否则按星期添加
     */
    fun addScheduleModel(
        type: Int, roomId: String,
        day: List<String>,
        openingRemind: String,
        startTime: String,
        remark: String
    ): LiveData<BaseModel<Any>> = if (type == 0)
        /**
         * Only 0 selects the by-date path; any other value, such as 1 or -1, goes to the weekly
         * path.
         */
        addScheduleDayModel(roomId, day, openingRemind, startTime, remark)
    else
        addScheduleWeekModel(roomId, day, openingRemind, startTime, remark)

    private fun addScheduleDayModel(
        roomId: String, day: List<String>,
        openingRemind: String,
        startTime: String,
        remark: String
    ): LiveData<BaseModel<Any>> {
        val list = ArrayList<ScheduleDayParams>()
        // For day = ["a", "b"] this builds two params objects that differ only in the day; an
        // empty day list sends an empty list.
        day.forEach {
            list.add(
                ScheduleDayParams(
                    roomId,
                    it,
                    openingRemind,
                    startTime,
                    remark
                )
            )
        }
        return repository.addScheduleDayModel(list)
    }

    private fun updateScheduleDayModel(
        roomId: String, day: List<String>,
        openingRemind: String,
        startTime: String,
        remark: String
    ): LiveData<BaseModel<Any>> {
        val list = ArrayList<ScheduleDayParams>()
        day.forEach {
            list.add(
                ScheduleDayParams(
                    roomId,
                    it,
                    openingRemind,
                    startTime,
                    remark
                )
            )
        }
        // This builds the same per-day expansion as addScheduleDayModel but sends it to the update
        // call.
        return repository.updateScheduleDayModel(list)
    }

    fun addScheduleWeekModel(
        roomId: String,
        day: List<String>,
        openingRemind: String,
        startTime: String,
        remark: String
    ): LiveData<BaseModel<Any>> {
        val list = ArrayList<ScheduleWeekParams>()
        day.forEach {
            list.add(ScheduleWeekParams(roomId, it, openingRemind, startTime, remark))
        }
        // This is public, so callers can reach the weekly path directly without going through the
        // type check in addScheduleModel.
        return repository.addScheduleWeekModel(list)
    }

    fun updateScheduleWeekModel(
        roomId: String, day: List<String>,
        openingRemind: String,
        startTime: String,
        remark: String
    ): LiveData<BaseModel<Any>> {
        val list = ArrayList<ScheduleWeekParams>()
        day.forEach {
            list.add(
                ScheduleWeekParams(
                    roomId,
                    it,
                    openingRemind,
                    startTime,
                    remark
                )
            )
        }
        return repository.updateScheduleWeekModel(list)
    }

    /**
     * 排班管理
     */
    fun selectSchedule(date: String, week: String): LiveData<BaseModel<ArrayList<ScheduleManageBean>>> =
        repository.selectSchedule(date, week)

    /**
     * 排班管理修改排班时间
     */
    fun updateScheduleTime(list: ArrayList<UpdateScheduleTimeParams>): LiveData<BaseModel<Any>> =
        repository.updateScheduleTime(list)

}
