/*
 * Single method through which the component injects an EmployeePermissionListFragment.
 */
package com.valbetor.shanxian.b.view.employee;

public interface EmployeePermissionListFragment_GeneratedInjector {
  void injectEmployeePermissionListFragment(EmployeePermissionListFragment employeePermissionListFragment);
}
