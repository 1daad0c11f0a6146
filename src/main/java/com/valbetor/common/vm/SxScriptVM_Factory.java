/*
 * Builds SxScriptVM for Dagger by drawing an SxScriptRepository from the provider held since
 * construction and passing it to the view model's constructor.
 */
package com.valbetor.common.vm;

import com.valbetor.common.repository.SxScriptRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SxScriptVM_Factory implements Factory<SxScriptVM> {
  private final Provider<SxScriptRepository> repositoryProvider;

  public SxScriptVM_Factory(Provider<SxScriptRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SxScriptVM get() {
    // The provider is asked again on every get(), so each new view model receives whatever
    // instance the provider yields then.
    return newInstance(repositoryProvider.get());
  }

  public static SxScriptVM_Factory create(Provider<SxScriptRepository> repositoryProvider) {
    return new SxScriptVM_Factory(repositoryProvider);
  }

  public static SxScriptVM newInstance(SxScriptRepository repository) {
    return new SxScriptVM(repository);
  }
}
