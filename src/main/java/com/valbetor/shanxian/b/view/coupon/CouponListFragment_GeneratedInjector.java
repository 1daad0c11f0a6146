/*
 * Declares the one call the fragment component uses to inject a CouponListFragment.
 */
package com.valbetor.shanxian.b.view.coupon;

public interface CouponListFragment_GeneratedInjector {
  void injectCouponListFragment(CouponListFragment couponListFragment);
}
