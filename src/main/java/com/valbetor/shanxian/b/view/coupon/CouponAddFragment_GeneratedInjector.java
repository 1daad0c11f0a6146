/*
 * Declares the one call the fragment component uses to inject a CouponAddFragment.
 */
package com.valbetor.shanxian.b.view.coupon;

public interface CouponAddFragment_GeneratedInjector {
  void injectCouponAddFragment(CouponAddFragment couponAddFragment);
}
