/*
 * Hilt_ScriptLibTotalFragment casts its component to this to inject itself.
 */
package com.valbetor.shanxian.b.view.main.script;

public interface ScriptLibTotalFragment_GeneratedInjector {
  void injectScriptLibTotalFragment(ScriptLibTotalFragment scriptLibTotalFragment);
}
