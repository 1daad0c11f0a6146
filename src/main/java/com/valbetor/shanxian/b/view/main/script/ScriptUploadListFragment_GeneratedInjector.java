/*
 * Hilt_ScriptUploadListFragment casts its component to this to inject itself.
 */
package com.valbetor.shanxian.b.view.main.script;

public interface ScriptUploadListFragment_GeneratedInjector {
  void injectScriptUploadListFragment(ScriptUploadListFragment scriptUploadListFragment);
}
