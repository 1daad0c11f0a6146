/*
 * A component implements this to inject dependencies into a WithdrawRecordFragment.
 */
package com.valbetor.shanxian.b.view.transaction;

public interface WithdrawRecordFragment_GeneratedInjector {
  void injectWithdrawRecordFragment(WithdrawRecordFragment withdrawRecordFragment);
}
