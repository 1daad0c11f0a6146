/*
 * Single method through which the component injects an EmployeeAddFragment.
 */
package com.valbetor.shanxian.b.view.employee;

public interface EmployeeAddFragment_GeneratedInjector {
  void injectEmployeeAddFragment(EmployeeAddFragment employeeAddFragment);
}
