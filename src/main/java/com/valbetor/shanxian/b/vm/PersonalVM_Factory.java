/*
 * Produces PersonalVM for Dagger, taking its PersonalRepository from a provider each time an
 * instance is requested.
 */
package com.valbetor.shanxian.b.vm;

import com.valbetor.shanxian.b.repository.PersonalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalVM_Factory implements Factory<PersonalVM> {
  private final Provider<PersonalRepository> repositoryProvider;

  public PersonalVM_Factory(Provider<PersonalRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * get() does not cache: every call asks the provider again and constructs a new PersonalVM.
   */
  @Override
  public PersonalVM get() {
    return newInstance(repositoryProvider.get());
  }

  public static PersonalVM_Factory create(Provider<PersonalRepository> repositoryProvider) {
    return new PersonalVM_Factory(repositoryProvider);
  }

  /**
   * Builds the view model directly when a repository is already resolved, with no provider
   * involved.
   */
  public static PersonalVM newInstance(PersonalRepository repository) {
    return new PersonalVM(repository);
  }
}
