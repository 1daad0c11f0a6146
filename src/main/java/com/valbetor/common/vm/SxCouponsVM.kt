/*
 * Serves the coupon screens with a pass-through free-coupon request and a coroutine that loads
 * coupon details. The loader reports through state in a fixed order: Loading, then either Success
 * with a list of adapter rows or Fail, then Complete.
 */
package com.valbetor.common.vm

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valbetor.common.repository.SxCouponsRepository
import com.valbetor.common.ui.adapter.SxCouponDetailAdapter
import com.valbetor.core.provider.Provider
import com.valbetor.network.utils.Complete
import com.valbetor.network.utils.Fail
import com.valbetor.network.utils.Loading
import com.valbetor.network.utils.State
import com.valbetor.network.utils.Success
import com.valbetor.shanxian.model.MultiItemBean
import com.valbetor.shanxian.model.base.BaseModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class SxCouponsVM @Inject constructor(private val repository: SxCouponsRepository) : ViewModel() {

    /**
     * Returns the repository's LiveData directly; nothing is kept in the ViewModel.
     */
    fun getFreeCoupon(shopId: String, couponId: String): LiveData<BaseModel<Any>> {
        return repository.getFreeCoupon(shopId, couponId)
    }

    private val _state = MutableLiveData<State>()
    val state: LiveData<State>
        get() = _state

    /**
     * Runs on the IO dispatcher, so every state update uses postValue. The rows are one coupon row
     * and one store row, both built from the same detail object, plus one image row per photo; a
     * detail with 3 photos gives 5 rows.
     */
    fun getCouponDetail(couponId: String, shopId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _state.postValue(Loading)
            val list = arrayListOf<MultiItemBean>()
            // Uses the cached location only; no new location fix is requested.
            val cacheLocation = Provider.getCacheLocation()
            val lat = cacheLocation.lat
            val lng = cacheLocation.lng
            val couponDetail = repository.getCouponDetail(couponId, lat, lng)
            couponDetail?.let {
                list.add(MultiItemBean(SxCouponDetailAdapter.ITEM_COUPON, couponDetail))
                list.add(MultiItemBean(SxCouponDetailAdapter.ITEM_STORE, couponDetail))
                couponDetail.photos?.forEach {
                    list.add(MultiItemBean(SxCouponDetailAdapter.ITEM_IMAGE, it))
                }
            }

            // The list is empty only when the repository returned null, because a non-null detail
            // always adds at least two rows.
            if (list.isEmpty()) {
                _state.postValue(Fail("获取优惠券信息失败"))
            } else {
                _state.postValue(Success(list))
            }
        }.invokeOnCompletion {
            Thread.sleep(100)
            _state.postValue(Complete)
        }
    }

}
