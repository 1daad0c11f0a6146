/*
 * A component implements this to inject dependencies into a StoreAddFragment.
 */
package com.valbetor.shanxian.b.view.store;

public interface StoreAddFragment_GeneratedInjector {
  void injectStoreAddFragment(StoreAddFragment storeAddFragment);
}
