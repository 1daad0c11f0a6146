/*
 * Declares the single method used to inject VipAddFragment members.
 */
package com.valbetor.shanxian.b.view.member;

public interface VipAddFragment_GeneratedInjector {
  void injectVipAddFragment(VipAddFragment vipAddFragment);
}
