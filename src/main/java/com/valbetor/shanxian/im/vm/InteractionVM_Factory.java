/*
 * Builds InteractionVM objects for Dagger from an IMRepository provider. create only wraps the
 * provider; each get asks it for a repository and hands that to newInstance, so whether
 * repositories are shared depends on the provider, not on this class.
 */
package com.valbetor.shanxian.im.vm;

import com.valbetor.shanxian.im.repository.IMRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractionVM_Factory implements Factory<InteractionVM> {
  private final Provider<IMRepository> repositoryProvider;

  public InteractionVM_Factory(Provider<IMRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InteractionVM get() {
    return newInstance(repositoryProvider.get());
  }

  public static InteractionVM_Factory create(Provider<IMRepository> repositoryProvider) {
    return new InteractionVM_Factory(repositoryProvider);
  }

  public static InteractionVM newInstance(IMRepository repository) {
    return new InteractionVM(repository);
  }
}
