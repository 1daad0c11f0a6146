/*
 * Declares the single method used to inject FundDetailItemFragment members.
 */
package com.valbetor.shanxian.b.view.member;

public interface FundDetailItemFragment_GeneratedInjector {
  void injectFundDetailItemFragment(FundDetailItemFragment fundDetailItemFragment);
}
