/*
 * Exposes the merchant's coupon operations as LiveData. Each method passes its arguments unchanged
 * to the matching MerchantNet call inside a fire block and returns the LiveData of BaseModel that
 * fire produces. The class keeps no state, so its calls can come in any order.
 */
package com.valbetor.shanxian.b.repository

import androidx.lifecycle.LiveData
import com.valbetor.core.network.fire
import com.valbetor.network.MerchantNet
import com.valbetor.shanxian.model.AddCouponsParams
import com.valbetor.shanxian.model.CouponInfoBean
import com.valbetor.shanxian.model.CouponListBean
import com.valbetor.shanxian.model.CouponRecordBean
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page
import javax.inject.Inject

class CouponRepository @Inject constructor() {
    fun addCoupons(params: AddCouponsParams): LiveData<BaseModel<Any>> {
        return fire { MerchantNet.addCoupons(params) }
    }

    /**
     * Unlike addCoupons, the payload type here is nullable; isTrueDelete is forwarded as given.
     */
    fun deleteCouponsById(id: String, isTrueDelete: Boolean): LiveData<BaseModel<Any?>> {
        return fire { MerchantNet.deleteCouponsById(id, isTrueDelete) }
    }

    fun getCouponsById(id: String): LiveData<BaseModel<CouponInfoBean?>> {
        return fire { MerchantNet.getCouponsById(id) }
    }

    fun getCouponList(
        isDel: Int, pageIndex: Int, pageSize: Int
    ): LiveData<BaseModel<Page<CouponListBean>>> {
        return fire { MerchantNet.getCouponList(isDel, pageIndex, pageSize) }
    }

    /**
     * shopId and couponsId together select the records, and the page values go through as given.
     */
    fun queryUserCouponsById(
        shopId: String, couponsId: String, pageIndex: Int, pageSize: Int
    ): LiveData<BaseModel<Page<CouponRecordBean>>> {
        return fire { MerchantNet.queryUserCouponsById(shopId, couponsId, pageIndex, pageSize) }
    }
}
