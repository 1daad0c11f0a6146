/*
 * Creates DMManageVM instances for dependency injection, requesting a DMRepository from the
 * provider on each get call and passing it to the constructor.
 */
package com.valbetor.shanxian.b.vm;

import com.valbetor.shanxian.b.repository.DMRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The provider is stored unused until get, so building the factory creates no repository.
 */
public final class DMManageVM_Factory implements Factory<DMManageVM> {
  private final Provider<DMRepository> repositoryProvider;

  public DMManageVM_Factory(Provider<DMRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DMManageVM get() {
    // Each call yields a new view model; repository sharing rests on the provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static DMManageVM_Factory create(Provider<DMRepository> repositoryProvider) {
    return new DMManageVM_Factory(repositoryProvider);
  }

  public static DMManageVM newInstance(DMRepository repository) {
    return new DMManageVM(repository);
  }
}
