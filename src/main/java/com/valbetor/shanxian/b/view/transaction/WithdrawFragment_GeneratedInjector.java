/*
 * A component implements this to inject dependencies into a WithdrawFragment.
 */
package com.valbetor.shanxian.b.view.transaction;

public interface WithdrawFragment_GeneratedInjector {
  void injectWithdrawFragment(WithdrawFragment withdrawFragment);
}
