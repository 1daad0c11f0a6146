/*
 * Declares the one method that injects dependencies into a given CreateGroupFragment.
 */
package com.valbetor.shanxian.im.view.fragment;

public interface CreateGroupFragment_GeneratedInjector {
  void injectCreateGroupFragment(CreateGroupFragment createGroupFragment);
}
