/*
 * Registers InteractionVM with Hilt through two Dagger modules. BindsModule puts the view model
 * into a map of ViewModel keyed by its class name, and KeyModule adds that same name to a set of
 * strings. The two strings are identical, so the set entry names the map entry.
 */
package com.valbetor.shanxian.im.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InteractionVM_HiltModules {
  private InteractionVM_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.valbetor.shanxian.im.vm.InteractionVM")
    public abstract ViewModel binds(InteractionVM vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.valbetor.shanxian.im.vm.InteractionVM";
    }
  }
}
