/*
 * A component implements this to inject dependencies into a StoreSettingFragment.
 */
package com.valbetor.shanxian.b.view.store;

public interface StoreSettingFragment_GeneratedInjector {
  void injectStoreSettingFragment(StoreSettingFragment storeSettingFragment);
}
