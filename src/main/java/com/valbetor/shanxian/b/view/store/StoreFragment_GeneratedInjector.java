/*
 * A component implements this to inject dependencies into a StoreFragment.
 */
package com.valbetor.shanxian.b.view.store;

public interface StoreFragment_GeneratedInjector {
  void injectStoreFragment(StoreFragment storeFragment);
}
