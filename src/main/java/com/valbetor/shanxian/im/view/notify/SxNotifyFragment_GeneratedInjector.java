/*
 * Declares the one method that injects dependencies into a given SxNotifyFragment.
 */
package com.valbetor.shanxian.im.view.notify;

public interface SxNotifyFragment_GeneratedInjector {
  void injectSxNotifyFragment(SxNotifyFragment sxNotifyFragment);
}
