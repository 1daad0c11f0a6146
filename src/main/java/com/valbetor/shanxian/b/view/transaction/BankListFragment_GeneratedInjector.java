/*
 * A component implements this to inject dependencies into a BankListFragment.
 */
package com.valbetor.shanxian.b.view.transaction;

public interface BankListFragment_GeneratedInjector {
  void injectBankListFragment(BankListFragment bankListFragment);
}
