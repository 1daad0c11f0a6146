package com.valbetor.shanxian.b.view.bookkeeping;

/**
 * The fragment's component implements this, and Hilt_BookkeepingStatisticsFragment casts to it
 * before injecting.
 */
public interface BookkeepingStatisticsFragment_GeneratedInjector {
  void injectBookkeepingStatisticsFragment(BookkeepingStatisticsFragment bookkeepingStatisticsFragment);
}
