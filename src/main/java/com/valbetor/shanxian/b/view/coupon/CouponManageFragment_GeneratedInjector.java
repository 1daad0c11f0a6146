/*
 * Declares the single method that injects a CouponManageFragment instance.
 */
package com.valbetor.shanxian.b.view.coupon;

public interface CouponManageFragment_GeneratedInjector {
  void injectCouponManageFragment(CouponManageFragment couponManageFragment);
}
