/*
 * Builds SxReportVM for Dagger by drawing an SxReportRepository from the provider held since
 * construction and passing it to the view model's constructor.
 */
package com.valbetor.common.vm;

import com.valbetor.common.repository.SxReportRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SxReportVM_Factory implements Factory<SxReportVM> {
  private final Provider<SxReportRepository> repositoryProvider;

  public SxReportVM_Factory(Provider<SxReportRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SxReportVM get() {
    // The provider is asked again on every get(), so each new view model receives whatever
    // instance the provider yields then.
    return newInstance(repositoryProvider.get());
  }

  public static SxReportVM_Factory create(Provider<SxReportRepository> repositoryProvider) {
    return new SxReportVM_Factory(repositoryProvider);
  }

  public static SxReportVM newInstance(SxReportRepository repository) {
    return new SxReportVM(repository);
  }
}
