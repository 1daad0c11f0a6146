/*
 * Creates BOrganizeVM instances for dependency injection, building a fresh one on each get call
 * from whatever BOrganizeRepository the provider supplies at that moment.
 */
package com.valbetor.shanxian.b.vm;

import com.valbetor.shanxian.b.repository.BOrganizeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BOrganizeVM_Factory implements Factory<BOrganizeVM> {
  private final Provider<BOrganizeRepository> repositoryProvider;

  public BOrganizeVM_Factory(Provider<BOrganizeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BOrganizeVM get() {
    // The repository is fetched on every call, so whether view models share one depends on the
    // provider's own scoping.
    return newInstance(repositoryProvider.get());
  }

  public static BOrganizeVM_Factory create(
      Provider<BOrganizeRepository> repositoryProvider) {
    return new BOrganizeVM_Factory(repositoryProvider);
  }

  public static BOrganizeVM newInstance(BOrganizeRepository repository) {
    return new BOrganizeVM(repository);
  }
}
