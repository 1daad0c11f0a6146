/*
 * A component implements this to inject dependencies into a BankSettingFragment.
 */
package com.valbetor.shanxian.b.view.transaction;

public interface BankSettingFragment_GeneratedInjector {
  void injectBankSettingFragment(BankSettingFragment bankSettingFragment);
}
