/*
 * Declares the call a component uses to inject ScriptUploadFragment's fields.
 */
package com.valbetor.shanxian.b.view.script;

public interface ScriptUploadFragment_GeneratedInjector {
  void injectScriptUploadFragment(ScriptUploadFragment scriptUploadFragment);
}
