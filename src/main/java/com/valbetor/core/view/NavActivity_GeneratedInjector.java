/*
 * Interface that Hilt_NavActivity casts its component to for injecting NavActivity.
 */
package com.valbetor.core.view;

public interface NavActivity_GeneratedInjector {
  void injectNavActivity(NavActivity navActivity);
}
