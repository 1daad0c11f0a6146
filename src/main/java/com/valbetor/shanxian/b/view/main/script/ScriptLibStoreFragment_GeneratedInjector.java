/*
 * Declares one method that injects dependencies into a ScriptLibStoreFragment.
 */
package com.valbetor.shanxian.b.view.main.script;

public interface ScriptLibStoreFragment_GeneratedInjector {
  void injectScriptLibStoreFragment(ScriptLibStoreFragment scriptLibStoreFragment);
}
