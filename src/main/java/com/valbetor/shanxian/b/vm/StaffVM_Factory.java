/*
 * Supplies StaffVM to Dagger by taking a StaffRepository from a provider and passing it to the
 * constructor.
 */
package com.valbetor.shanxian.b.vm;

import com.valbetor.shanxian.b.repository.StaffRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StaffVM_Factory implements Factory<StaffVM> {
  private final Provider<StaffRepository> repositoryProvider;

  public StaffVM_Factory(Provider<StaffRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * A repository is fetched on every call and a new StaffVM is built each time.
   */
  @Override
  public StaffVM get() {
    return newInstance(repositoryProvider.get());
  }

  public static StaffVM_Factory create(Provider<StaffRepository> repositoryProvider) {
    return new StaffVM_Factory(repositoryProvider);
  }

  /**
   * Builds the view model straight from a repository that is already resolved.
   */
  public static StaffVM newInstance(StaffRepository repository) {
    return new StaffVM(repository);
  }
}
