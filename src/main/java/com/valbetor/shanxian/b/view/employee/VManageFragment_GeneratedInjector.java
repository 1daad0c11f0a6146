package com.valbetor.shanxian.b.view.employee;

public interface VManageFragment_GeneratedInjector {
  void injectVManageFragment(VManageFragment vManageFragment);
}
