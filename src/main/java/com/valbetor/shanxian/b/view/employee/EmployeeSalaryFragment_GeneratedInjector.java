/*
 * Single method through which the component injects an EmployeeSalaryFragment.
 */
package com.valbetor.shanxian.b.view.employee;

public interface EmployeeSalaryFragment_GeneratedInjector {
  void injectEmployeeSalaryFragment(EmployeeSalaryFragment employeeSalaryFragment);
}
