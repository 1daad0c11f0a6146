/*
 * Creates SetPriceVM for Dagger from a SetPriceRepository provider, with static helpers for
 * building the factory or the view model directly.
 */
package com.valbetor.shanxian.b.vm;

import com.valbetor.shanxian.b.repository.SetPriceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetPriceVM_Factory implements Factory<SetPriceVM> {
  private final Provider<SetPriceRepository> repositoryProvider;

  public SetPriceVM_Factory(Provider<SetPriceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Every call reads the provider and constructs a new SetPriceVM; the provider's scope decides
   * whether repositories are shared.
   */
  @Override
  public SetPriceVM get() {
    return newInstance(repositoryProvider.get());
  }

  public static SetPriceVM_Factory create(Provider<SetPriceRepository> repositoryProvider) {
    return new SetPriceVM_Factory(repositoryProvider);
  }

  /**
   * Used when the repository is already resolved, so no provider lookup happens.
   */
  public static SetPriceVM newInstance(SetPriceRepository repository) {
    return new SetPriceVM(repository);
  }
}
