/*
 * Declares the single method used to inject FundingDetailFragment members.
 */
package com.valbetor.shanxian.b.view.member;

public interface FundingDetailFragment_GeneratedInjector {
  void injectFundingDetailFragment(FundingDetailFragment fundingDetailFragment);
}
