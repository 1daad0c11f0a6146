/*
 * A component implements this to inject dependencies into a SplashActivity.
 */
package com.valbetor.shanxian.b.view.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
