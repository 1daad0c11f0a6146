/*
 * Creates ScheduleVM for Dagger by taking a ScheduleRepository from the stored provider and
 * handing it to the constructor.
 */
package com.valbetor.shanxian.b.vm;

import com.valbetor.shanxian.b.repository.ScheduleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleVM_Factory implements Factory<ScheduleVM> {
  private final Provider<ScheduleRepository> repositoryProvider;

  public ScheduleVM_Factory(Provider<ScheduleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call fetches the repository again and returns a new ScheduleVM, so two calls never give
   * the same object.
   */
  @Override
  public ScheduleVM get() {
    return newInstance(repositoryProvider.get());
  }

  public static ScheduleVM_Factory create(Provider<ScheduleRepository> repositoryProvider) {
    return new ScheduleVM_Factory(repositoryProvider);
  }

  /**
   * Lets a caller with a resolved ScheduleRepository build the view model without a provider.
   */
  public static ScheduleVM newInstance(ScheduleRepository repository) {
    return new ScheduleVM(repository);
  }
}
