/*
 * Declares the single method that injects dependencies into an SxCheckScriptFragment.
 */
package com.valbetor.common.ui.organize.publish;

public interface SxCheckScriptFragment_GeneratedInjector {
  void injectSxCheckScriptFragment(SxCheckScriptFragment sxCheckScriptFragment);
}
