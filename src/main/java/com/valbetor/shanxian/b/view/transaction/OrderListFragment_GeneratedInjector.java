/*
 * A component implements this to inject dependencies into an OrderListFragment.
 */
package com.valbetor.shanxian.b.view.transaction;

public interface OrderListFragment_GeneratedInjector {
  void injectOrderListFragment(OrderListFragment orderListFragment);
}
