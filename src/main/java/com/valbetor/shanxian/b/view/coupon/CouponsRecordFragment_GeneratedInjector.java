/*
 * Declares the single method that injects a CouponsRecordFragment instance.
 */
package com.valbetor.shanxian.b.view.coupon;

public interface CouponsRecordFragment_GeneratedInjector {
  void injectCouponsRecordFragment(CouponsRecordFragment couponsRecordFragment);
}
