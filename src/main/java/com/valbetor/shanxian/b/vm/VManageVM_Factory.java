package com.valbetor.shanxian.b.vm;

import com.valbetor.shanxian.b.repository.VManageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VManageVM_Factory implements Factory<VManageVM> {
  private final Provider<VManageRepository> repositoryProvider;

  public VManageVM_Factory(Provider<VManageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VManageVM get() {
    return newInstance(repositoryProvider.get());
  }

  public static VManageVM_Factory create(Provider<VManageRepository> repositoryProvider) {
    return new VManageVM_Factory(repositoryProvider);
  }

  public static VManageVM newInstance(VManageRepository repository) {
    return new VManageVM(repository);
  }
}
