/*
 * Creates CommissionVM instances for dependency injection, asking the CommissionRepository
 * provider again on each get call and passing the result to the constructor.
 */
package com.valbetor.shanxian.b.vm;

import com.valbetor.shanxian.b.repository.CommissionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommissionVM_Factory implements Factory<CommissionVM> {
  private final Provider<CommissionRepository> repositoryProvider;

  public CommissionVM_Factory(Provider<CommissionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CommissionVM get() {
    // Each get builds a new view model; whether repositories are shared rests on the provider's
    // scope.
    return newInstance(repositoryProvider.get());
  }

  public static CommissionVM_Factory create(
      Provider<CommissionRepository> repositoryProvider) {
    return new CommissionVM_Factory(repositoryProvider);
  }

  public static CommissionVM newInstance(CommissionRepository repository) {
    return new CommissionVM(repository);
  }
}
