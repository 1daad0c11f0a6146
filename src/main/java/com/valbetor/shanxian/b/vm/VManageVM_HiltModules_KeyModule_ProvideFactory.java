package com.valbetor.shanxian.b.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VManageVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VManageVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VManageVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VManageVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new VManageVM_HiltModules_KeyModule_ProvideFactory();
  }
}
