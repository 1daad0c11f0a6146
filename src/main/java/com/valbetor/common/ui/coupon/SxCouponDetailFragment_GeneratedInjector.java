/*
 * Declares the single method that injects dependencies into an SxCouponDetailFragment.
 */
package com.valbetor.common.ui.coupon;

public interface SxCouponDetailFragment_GeneratedInjector {
  void injectSxCouponDetailFragment(SxCouponDetailFragment sxCouponDetailFragment);
}
