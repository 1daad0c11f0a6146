/*
 * Exposes KeyModule.provide() as a Dagger Factory of String; create() hands out one lazily built
 * shared instance, as the factory holds no state.
 */
package com.valbetor.common.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SxCouponsVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SxCouponsVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null; it returns a literal
    // here, so the check always passes.
    return Preconditions.checkNotNullFromProvides(SxCouponsVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SxCouponsVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new SxCouponsVM_HiltModules_KeyModule_ProvideFactory();
  }
}
