/*
 * Declares the one call the fragment component uses to inject a BoxShopFragment.
 */
package com.valbetor.shanxian.b.view.box;

public interface BoxShopFragment_GeneratedInjector {
  void injectBoxShopFragment(BoxShopFragment boxShopFragment);
}
