/*
 * Base class for App. It builds the Dagger singleton component lazily through
 * ApplicationComponentManager, passing this application to the context module, and injects App's
 * fields in onCreate before BaseApp.onCreate runs. The injected flag limits injection to the first
 * hiltInternalInject call. The cast relies on the component implementing App_GeneratedInjector and
 * on this object being an App.
 */
package com.valbetor.shanxian.b;

import com.valbetor.core.BaseApp;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Hand-written equivalent of what hilt-compiler 2.41 generates for @HiltAndroidApp App. */
public abstract class Hilt_App extends BaseApp implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_App.this)).build());

  @Override public final ApplicationComponentManager componentManager() { return componentManager; }

  @Override public final Object generatedComponent() { return componentManager().generatedComponent(); }

  @Override public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((App_GeneratedInjector) generatedComponent()).injectApp(UnsafeCasts.<App>unsafeCast(this));
    }
  }
}
