/*
 * Implemented by the singleton component; Hilt_App calls injectApp once to fill App's fields.
 */
package com.valbetor.shanxian.b;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
