/*
 * Declares the single method that injects dependencies into an SxScriptDetailFragment.
 */
package com.valbetor.common.ui.script;

public interface SxScriptDetailFragment_GeneratedInjector {
  void injectSxScriptDetailFragment(SxScriptDetailFragment sxScriptDetailFragment);
}
