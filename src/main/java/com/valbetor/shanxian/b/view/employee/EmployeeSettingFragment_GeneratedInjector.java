/*
 * Single method through which the component injects an EmployeeSettingFragment.
 */
package com.valbetor.shanxian.b.view.employee;

public interface EmployeeSettingFragment_GeneratedInjector {
  void injectEmployeeSettingFragment(EmployeeSettingFragment employeeSettingFragment);
}
