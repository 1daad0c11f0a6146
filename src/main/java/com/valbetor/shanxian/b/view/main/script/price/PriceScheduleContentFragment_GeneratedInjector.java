/*
 * Hilt_PriceScheduleContentFragment casts its component to this to inject itself.
 */
package com.valbetor.shanxian.b.view.main.script.price;

public interface PriceScheduleContentFragment_GeneratedInjector {
  void injectPriceScheduleContentFragment(PriceScheduleContentFragment priceScheduleContentFragment);
}
