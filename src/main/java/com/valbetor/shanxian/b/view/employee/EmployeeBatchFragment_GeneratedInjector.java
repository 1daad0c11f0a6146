/*
 * Single method through which the component injects an EmployeeBatchFragment.
 */
package com.valbetor.shanxian.b.view.employee;

public interface EmployeeBatchFragment_GeneratedInjector {
  void injectEmployeeBatchFragment(EmployeeBatchFragment employeeBatchFragment);
}
