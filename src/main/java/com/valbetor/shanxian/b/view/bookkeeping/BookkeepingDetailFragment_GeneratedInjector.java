/*
 * Member-injection entry point for BookkeepingDetailFragment, implemented by its Hilt component.
 */
package com.valbetor.shanxian.b.view.bookkeeping;

public interface BookkeepingDetailFragment_GeneratedInjector {
  void injectBookkeepingDetailFragment(BookkeepingDetailFragment bookkeepingDetailFragment);
}
