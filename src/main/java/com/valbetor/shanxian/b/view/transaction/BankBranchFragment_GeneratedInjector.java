/*
 * A component implements this to inject dependencies into a BankBranchFragment.
 */
package com.valbetor.shanxian.b.view.transaction;

public interface BankBranchFragment_GeneratedInjector {
  void injectBankBranchFragment(BankBranchFragment bankBranchFragment);
}
