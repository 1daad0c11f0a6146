/*
 * Builds SxCouponsVM for Dagger by drawing an SxCouponsRepository from the provider held since
 * construction and passing it to the view model's constructor.
 */
package com.valbetor.common.vm;

import com.valbetor.common.repository.SxCouponsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SxCouponsVM_Factory implements Factory<SxCouponsVM> {
  private final Provider<SxCouponsRepository> repositoryProvider;

  public SxCouponsVM_Factory(Provider<SxCouponsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SxCouponsVM get() {
    // The provider is asked again on every get(), so each new view model receives whatever
    // instance the provider yields then.
    return newInstance(repositoryProvider.get());
  }

  public static SxCouponsVM_Factory create(Provider<SxCouponsRepository> repositoryProvider) {
    return new SxCouponsVM_Factory(repositoryProvider);
  }

  public static SxCouponsVM newInstance(SxCouponsRepository repository) {
    return new SxCouponsVM(repository);
  }
}
