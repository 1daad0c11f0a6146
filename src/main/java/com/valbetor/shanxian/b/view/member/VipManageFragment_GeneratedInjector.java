/*
 * Declares the single method used to inject VipManageFragment members.
 */
package com.valbetor.shanxian.b.view.member;

public interface VipManageFragment_GeneratedInjector {
  void injectVipManageFragment(VipManageFragment vipManageFragment);
}
