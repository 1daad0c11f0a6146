/*
 * Registers SxOrganizeVM with Dagger multibindings in two halves: BindsModule adds it to a map of
 * ViewModel, and KeyModule adds its name to a set of strings.
 */
package com.valbetor.common.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Module that binds SxOrganizeVM to its class-name key for @HiltViewModel.
 */
public final class SxOrganizeVM_HiltModules {
  private SxOrganizeVM_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string KeyModule returns are identical, so a name read from the set can be
     * used to look up the map entry.
     */
    @Binds
    @StringKey("com.valbetor.common.vm.SxOrganizeVM")
    @IntoMap
    public abstract ViewModel binds(SxOrganizeVM vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.valbetor.common.vm.SxOrganizeVM";
    }
  }
}
