/*
 * Creates BankVM instances for dependency injection, asking the BankRepository provider anew on
 * each get call and passing the result to the constructor.
 */
package com.valbetor.shanxian.b.vm;

import com.valbetor.shanxian.b.repository.BankRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankVM_Factory implements Factory<BankVM> {
  private final Provider<BankRepository> repositoryProvider;

  public BankVM_Factory(Provider<BankRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BankVM get() {
    // Each call builds a new BankVM; sharing of the repository depends on the provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static BankVM_Factory create(Provider<BankRepository> repositoryProvider) {
    return new BankVM_Factory(repositoryProvider);
  }

  public static BankVM newInstance(BankRepository repository) {
    return new BankVM(repository);
  }
}
