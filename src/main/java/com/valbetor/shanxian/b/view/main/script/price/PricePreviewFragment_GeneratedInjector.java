/*
 * Hilt_PricePreviewFragment casts its component to this to inject itself.
 */
package com.valbetor.shanxian.b.view.main.script.price;

public interface PricePreviewFragment_GeneratedInjector {
  void injectPricePreviewFragment(PricePreviewFragment pricePreviewFragment);
}
