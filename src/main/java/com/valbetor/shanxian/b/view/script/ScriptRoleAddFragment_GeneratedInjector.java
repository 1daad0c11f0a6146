/*
 * Declares the call a component uses to inject ScriptRoleAddFragment's fields.
 */
package com.valbetor.shanxian.b.view.script;

public interface ScriptRoleAddFragment_GeneratedInjector {
  void injectScriptRoleAddFragment(ScriptRoleAddFragment scriptRoleAddFragment);
}
