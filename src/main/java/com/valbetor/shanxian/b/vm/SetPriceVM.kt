/*
 * Passes each price-setting request straight to SetPriceRepository and returns its LiveData
 * unchanged, keeping no state of its own. It extends plain ViewModel rather than BaseViewModel, so
 * it has no getData list hook.
 */
package com.valbetor.shanxian.b.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.valbetor.shanxian.b.repository.SetPriceRepository
import com.valbetor.shanxian.model.PeriodVo
import com.valbetor.shanxian.model.ScriptPricePreviewBean
import com.valbetor.shanxian.model.ScriptScheduleTabBean
import com.valbetor.shanxian.model.StoreScriptListBean
import com.valbetor.shanxian.model.TabVo
import com.valbetor.shanxian.model.base.BaseModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SetPriceVM @Inject constructor(private val repository: SetPriceRepository) : ViewModel() {

    fun queryAllShopPlayList(): LiveData<BaseModel<List<StoreScriptListBean>>> =
        repository.queryAllShopPlayList()

    fun queryShopPlayPriceList(shopPlayId: String): LiveData<BaseModel<ScriptPricePreviewBean>> =
        repository.queryShopPlayPriceList(shopPlayId)

    fun queryShopPlayPriceTabs(
        shopPlayId: String,
        type: Int
    ): LiveData<BaseModel<ScriptScheduleTabBean>> =
        repository.queryShopPlayPriceTabs(shopPlayId, type)

    /**
     * The shopPlayId, type and dayTab values are passed through unchanged, and the same type and
     * dayTab pair is what saveShopPlayPriceInfo takes.
     */
    fun queryShopPlayPriceInfo(
        shopPlayId: String,
        type: Int,
        dayTab: String
    ): LiveData<BaseModel<TabVo>> =
        repository.queryShopPlayPriceInfo(shopPlayId, type, dayTab)

    /**
     * A list of shop play IDs goes to a single repository call, so the same type, dayTab and
     * periodArr are sent for every ID in it.
     */
    fun saveShopPlayPriceInfo(
        shopPlayIdArr: List<String>,
        type: Int,
        dayTab: String,
        periodArr: List<PeriodVo>
    ): LiveData<BaseModel<Any>> =
        repository.saveShopPlayPriceInfo(shopPlayIdArr, type, dayTab, periodArr)
}
