/*
 * Exposes the class-name string from KeyModule as a Dagger factory. create returns one shared
 * instance, and get and provide return the string after checkNotNullFromProvides, which throws if
 * the module returned null.
 */
package com.valbetor.shanxian.im.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SxNotifyVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SxNotifyVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SxNotifyVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SxNotifyVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new SxNotifyVM_HiltModules_KeyModule_ProvideFactory();
  }
}
