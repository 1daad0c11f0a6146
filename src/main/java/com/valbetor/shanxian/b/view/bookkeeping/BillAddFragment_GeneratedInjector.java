/*
 * Member-injection entry point for BillAddFragment, implemented by its Hilt component.
 */
package com.valbetor.shanxian.b.view.bookkeeping;

public interface BillAddFragment_GeneratedInjector {
  void injectBillAddFragment(BillAddFragment billAddFragment);
}
