/*
 * A component implements this to inject dependencies into a WithdrawGoFragment.
 */
package com.valbetor.shanxian.b.view.transaction;

public interface WithdrawGoFragment_GeneratedInjector {
  void injectWithdrawGoFragment(WithdrawGoFragment withdrawGoFragment);
}
