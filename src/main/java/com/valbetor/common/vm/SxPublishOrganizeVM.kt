/*
 * A Hilt view model for the organize-publishing flow that hands every request to one of two
 * repositories and returns that repository's LiveData as it is. It also holds two shared parameter
 * objects. shopListParams is built once, on first read, from the cached location and the current
 * date and weekday. createParams is a mutable object that callers fill in before calling
 * createOrganize.
 */
package com.valbetor.common.vm

import android.os.Build

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.valbetor.common.repository.SxPublishOrganizeRepository
import com.valbetor.common.repository.SxScriptRepository
import com.valbetor.core.provider.Provider
import com.valbetor.shanxian.model.CreateOrganizeParams
import com.valbetor.shanxian.model.CreateOrganizeResBean
import com.valbetor.shanxian.model.GetShopListByPlayIdParams
import com.valbetor.shanxian.model.MerchantCreateOrganizeParams
import com.valbetor.shanxian.model.PlayDetailBean
import com.valbetor.shanxian.model.StoreNearBean
import com.valbetor.shanxian.model.StoreTimesBean
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page

import dagger.hilt.android.lifecycle.HiltViewModel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import javax.inject.Inject

@HiltViewModel
class SxPublishOrganizeVM @Inject constructor(
    private val repository: SxPublishOrganizeRepository,
    private val playRepository: SxScriptRepository
): ViewModel() {

    /**
     * The index is Calendar.DAY_OF_WEEK minus one. Calendar counts Sunday as 1, so Sunday maps to
     * index 0, "Sun".
     */
    val week = arrayOf("Sun","Mon","Tue","Wed","Thu","Fri","Sat")

    /**
     * Because this is lazy, the location, date and weekday are captured on the first read and keep
     * those values for the view model's lifetime, even after midnight passes.
     */
    val shopListParams: GetShopListByPlayIdParams by lazy {
        val cl = Provider.getCacheLocation()
        GetShopListByPlayIdParams(
            longitude = cl.lng,
            latitude = cl.lat,
            date = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Both branches format today's date with the default locale as yyyy-MM-dd, for
                // example 2-digit month and day such as "-03-07".
                SimpleDateFormat("yyyy-MM-dd").format(Date())
            } else {
                // Here the current time is passed as a Long in milliseconds, which
                // SimpleDateFormat accepts as a Number.
                SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis())
            },
            week = week[(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1).let { day -> if (day < 0) 0 else day }]
        )
    }

    /**
     * This one instance is shared: fields set on it before createOrganize are the ones that get
     * sent.
     */
    val createParams = CreateOrganizeParams()

    fun getShopListByPlayId(): LiveData<BaseModel<Page<StoreNearBean>>> {
        return repository.getShopListByPlayId(shopListParams)
    }

    fun getPlayInfo(playId: String): LiveData<BaseModel<PlayDetailBean>> {
        return playRepository.getPlayDetailById(playId)
    }

    fun getShopTimes(shopId: String, date: String, week: String): LiveData<BaseModel<StoreTimesBean>>{
        return repository.getShopTimes(shopId, date, week)
    }

    fun createOrganize(): LiveData<BaseModel<CreateOrganizeResBean>> {
        return repository.createOrganize(createParams)
    }

    fun selectTeamNum(
        playId: String
    ): LiveData<BaseModel<Int>> {
        // The city code is read from the location cache each time this is called, not from
        // shopListParams.
        return repository.selectTeamNum(
            playId,
            Provider.getCacheLocation().cityCode
        )
    }

    fun selectPlayPrice(
        playId: String,
        shopId: String,
        startTime: String
    ): LiveData<BaseModel<Map<String, String>>> {
        return repository.selectPlayPrice(playId, shopId, startTime)
    }

    fun merchantCreate(
        params: MerchantCreateOrganizeParams
    ): LiveData<BaseModel<CreateOrganizeResBean>> {
        return repository.merchantCreate(params)
    }
}
