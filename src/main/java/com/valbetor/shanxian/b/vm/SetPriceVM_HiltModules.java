/*
 * Registers SetPriceVM with Dagger: BindsModule maps its class-name string to the ViewModel, and
 * KeyModule adds the same string to a String set.
 */
package com.valbetor.shanxian.b.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SetPriceVM_HiltModules {
  private SetPriceVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must stay identical to the string KeyModule.provide() returns.
     */
    @Binds
    @IntoMap
    @StringKey("com.valbetor.shanxian.b.vm.SetPriceVM")
    public abstract ViewModel binds(SetPriceVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    /**
     * No instance is needed because provide() is static.
     */
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.valbetor.shanxian.b.vm.SetPriceVM";
    }
  }
}
