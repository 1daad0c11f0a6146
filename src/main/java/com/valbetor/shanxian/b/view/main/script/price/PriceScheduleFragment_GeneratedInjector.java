/*
 * Hilt_PriceScheduleFragment casts its component to this to inject itself.
 */
package com.valbetor.shanxian.b.view.main.script.price;

public interface PriceScheduleFragment_GeneratedInjector {
  void injectPriceScheduleFragment(PriceScheduleFragment priceScheduleFragment);
}
