/*
 * Builds SxOrganizeVM for Dagger by drawing an SxOrganizeRepository from the provider held since
 * construction and passing it to the view model's constructor.
 */
package com.valbetor.common.vm;

import com.valbetor.common.repository.SxOrganizeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SxOrganizeVM_Factory implements Factory<SxOrganizeVM> {
  private final Provider<SxOrganizeRepository> repositoryProvider;

  public SxOrganizeVM_Factory(Provider<SxOrganizeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SxOrganizeVM get() {
    // The provider is asked again on every get(), so each new view model receives whatever
    // instance the provider yields at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static SxOrganizeVM_Factory create(Provider<SxOrganizeRepository> repositoryProvider) {
    return new SxOrganizeVM_Factory(repositoryProvider);
  }

  public static SxOrganizeVM newInstance(SxOrganizeRepository repository) {
    return new SxOrganizeVM(repository);
  }
}
