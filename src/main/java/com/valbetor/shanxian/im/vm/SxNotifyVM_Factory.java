/*
 * Builds SxNotifyVM objects for Dagger from an IMRepository provider. create only wraps the
 * provider; each get asks it for a repository and hands that to newInstance, so whether
 * repositories are shared depends on the provider.
 */
package com.valbetor.shanxian.im.vm;

import com.valbetor.shanxian.im.repository.IMRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SxNotifyVM_Factory implements Factory<SxNotifyVM> {
  private final Provider<IMRepository> repositoryProvider;

  public SxNotifyVM_Factory(Provider<IMRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SxNotifyVM get() {
    return newInstance(repositoryProvider.get());
  }

  public static SxNotifyVM_Factory create(Provider<IMRepository> repositoryProvider) {
    return new SxNotifyVM_Factory(repositoryProvider);
  }

  public static SxNotifyVM newInstance(IMRepository repository) {
    return new SxNotifyVM(repository);
  }
}
