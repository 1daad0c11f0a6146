/*
 * Member-injection entry point for BillInfoFragment, implemented by its Hilt component.
 */
package com.valbetor.shanxian.b.view.bookkeeping;

public interface BillInfoFragment_GeneratedInjector {
  void injectBillInfoFragment(BillInfoFragment billInfoFragment);
}
