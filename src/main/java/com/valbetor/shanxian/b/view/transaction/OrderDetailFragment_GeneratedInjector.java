/*
 * A component implements this to inject dependencies into an OrderDetailFragment.
 */
package com.valbetor.shanxian.b.view.transaction;

public interface OrderDetailFragment_GeneratedInjector {
  void injectOrderDetailFragment(OrderDetailFragment orderDetailFragment);
}
