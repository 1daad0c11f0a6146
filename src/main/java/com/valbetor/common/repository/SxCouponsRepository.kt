/*
 * Forwards coupon list, coupon detail and coupon order calls to UserNet, wrapping each call in
 * fire, except getCouponDetail, which is a suspend function wrapped in request and so can only be
 * called from a coroutine or another suspend function.
 */
package com.valbetor.common.repository

import com.valbetor.core.network.fire
import com.valbetor.core.network.request
import com.valbetor.network.UserNet
import com.valbetor.shanxian.model.PrepayCouponsOrderParams
import javax.inject.Inject

class SxCouponsRepository @Inject constructor() {

    /**
     * 获取我的优惠券
     * @param type 	    优惠券状态
     * @param pageIndex	当前页
     * @param pageSize	长度
     */
    fun getUserCoupons(type: Int, pageIndex: Int, pageSize: Int) =  fire {
        UserNet.getUserCoupons(type, pageIndex, pageSize)
    }

    /**
     * 获取优惠券中心列表
     * @param pageIndex	当前页
     * @param pageSize	长度
     */
    fun getCouponCenterList(pageIndex: Int, pageSize: Int, lat: String, lng: String) = fire {
        UserNet.getCouponsCenterList(pageIndex, pageSize, lat, lng)
    }

    fun getCouponOrderDetail(shopId: String, couponId: String) = fire {
        UserNet.getCouponOrderDetail(shopId, couponId)
    }

    fun appCreateCouponsOrder(params: PrepayCouponsOrderParams) = fire {
        UserNet.appCreateCouponsOrder(params)
    }

    /**
     * Like the other methods, this one passes its arguments to UserNet unchanged and does no
     * validation here.
     */
    fun appPrepayCouponsOrder(shopId: String, combineCode: String, payType: Int) = fire {
        UserNet.appPrepayCouponsOrder(shopId, combineCode, payType)
    }

    fun getFreeCoupon(shopId: String, couponId: String) = fire {
        UserNet.getFreeCoupon(shopId, couponId)
    }

    suspend fun getCouponDetail(id: String, lat: String, lng: String) = request {
        UserNet.getCouponDetail(id, lat, lng)
    }
}
