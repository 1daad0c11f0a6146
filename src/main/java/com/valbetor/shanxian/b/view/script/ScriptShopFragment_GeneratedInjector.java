/*
 * Declares the call a component uses to inject ScriptShopFragment's fields.
 */
package com.valbetor.shanxian.b.view.script;

public interface ScriptShopFragment_GeneratedInjector {
  void injectScriptShopFragment(ScriptShopFragment scriptShopFragment);
}
