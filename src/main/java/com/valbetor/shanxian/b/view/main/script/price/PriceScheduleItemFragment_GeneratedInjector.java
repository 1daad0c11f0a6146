/*
 * Hilt_PriceScheduleItemFragment casts its component to this to inject itself.
 */
package com.valbetor.shanxian.b.view.main.script.price;

public interface PriceScheduleItemFragment_GeneratedInjector {
  void injectPriceScheduleItemFragment(PriceScheduleItemFragment priceScheduleItemFragment);
}
