/*
 * A single params object is kept for creating a coupon, and the other coupon calls forward their
 * arguments to CouponRepository unchanged.
 */
package com.valbetor.shanxian.b.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.valbetor.core.provider.Provider
import com.valbetor.shanxian.b.repository.CouponRepository
import com.valbetor.shanxian.model.AddCouponsParams
import com.valbetor.shanxian.model.base.BaseModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CouponVM @Inject constructor(private val repository: CouponRepository) : ViewModel() {

    /**
     * Provider.shopId is read once when the view model is created, and addCoupons sends this same
     * instance with whatever values it holds at call time.
     */
    val addCouponParams=AddCouponsParams(shopId =Provider.shopId)

    fun addCoupons(): LiveData<BaseModel<Any>> {
        return repository.addCoupons(addCouponParams)
    }

    fun deleteCouponsById(id: String, isTrueDel: Boolean) = repository.deleteCouponsById(id,isTrueDel)

    fun getCouponsById(id: String)=repository.getCouponsById(id)

    /**
     * pageSize defaults to 20 when callers leave it out.
     */
    fun getCouponList(isDel: Int, pageIndex: Int, pageSize: Int=20)=repository.getCouponList(isDel,pageIndex,pageSize)

    fun queryUserCouponsById(shopId: String, couponsId: String, pageIndex: Int, pageSize: Int)=repository.queryUserCouponsById(shopId,couponsId,pageIndex,pageSize)


    }
