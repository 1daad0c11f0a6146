/*
 * Two Dagger modules register LocationVM with the view-model machinery. BindsModule puts the
 * LocationVM instance into a String-keyed map of ViewModel bindings, and KeyModule adds the same
 * class-name string to a set of keys.
 */
package com.valbetor.shanxian.map.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LocationVM_HiltModules {
  private LocationVM_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.valbetor.shanxian.map.vm.LocationVM")
    public abstract ViewModel binds(LocationVM viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same string as the StringKey on binds. The set entry and the map key only
      // refer to one view model while the two strings stay equal.
      return "com.valbetor.shanxian.map.vm.LocationVM";
    }
  }
}
