/*
 * Declares the one call the fragment component uses to inject a BoxManageFragment.
 */
package com.valbetor.shanxian.b.view.box;

public interface BoxManageFragment_GeneratedInjector {
  void injectBoxManageFragment(BoxManageFragment boxManageFragment);
}
