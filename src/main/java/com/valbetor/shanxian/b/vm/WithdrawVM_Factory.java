package com.valbetor.shanxian.b.vm;

import com.valbetor.shanxian.b.repository.WithdrawRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawVM_Factory implements Factory<WithdrawVM> {
  private final Provider<WithdrawRepository> repositoryProvider;

  public WithdrawVM_Factory(Provider<WithdrawRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WithdrawVM get() {
    return newInstance(repositoryProvider.get());
  }

  public static WithdrawVM_Factory create(Provider<WithdrawRepository> repositoryProvider) {
    return new WithdrawVM_Factory(repositoryProvider);
  }

  public static WithdrawVM newInstance(WithdrawRepository repository) {
    return new WithdrawVM(repository);
  }
}
