/*
 * Exposes KeyModule.provide as a Dagger Factory of String. create returns one shared instance held
 * in a lazily loaded nested class. Both get and the static provide return the module's string
 * after checkNotNullFromProvides rejects a null result.
 */
package com.valbetor.shanxian.map.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LocationVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LocationVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LocationVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocationVM_HiltModules_KeyModule_ProvideFactory();
  }
}
