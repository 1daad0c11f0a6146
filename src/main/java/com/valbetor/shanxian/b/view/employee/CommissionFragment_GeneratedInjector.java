/*
 * Single method through which the component injects a CommissionFragment.
 */
package com.valbetor.shanxian.b.view.employee;

public interface CommissionFragment_GeneratedInjector {
  void injectCommissionFragment(CommissionFragment commissionFragment);
}
