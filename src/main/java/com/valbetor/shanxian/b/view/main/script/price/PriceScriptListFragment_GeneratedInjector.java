/*
 * Hilt_PriceScriptListFragment casts its component to this to inject itself.
 */
package com.valbetor.shanxian.b.view.main.script.price;

public interface PriceScriptListFragment_GeneratedInjector {
  void injectPriceScriptListFragment(PriceScriptListFragment priceScriptListFragment);
}
