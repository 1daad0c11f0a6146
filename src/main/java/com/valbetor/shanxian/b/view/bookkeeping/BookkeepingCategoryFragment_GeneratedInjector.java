/*
 * Member-injection entry point for BookkeepingCategoryFragment, implemented by its Hilt component.
 */
package com.valbetor.shanxian.b.view.bookkeeping;

public interface BookkeepingCategoryFragment_GeneratedInjector {
  void injectBookkeepingCategoryFragment(BookkeepingCategoryFragment bookkeepingCategoryFragment);
}
