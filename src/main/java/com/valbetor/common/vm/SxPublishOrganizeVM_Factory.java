/*
 * Builds SxPublishOrganizeVM for Dagger from two repositories, an SxPublishOrganizeRepository and
 * an SxScriptRepository, each drawn from its own provider held since construction. create() and
 * the constructor take the providers in the same order that newInstance() and the view model's
 * constructor take the repositories.
 */
package com.valbetor.common.vm;

import com.valbetor.common.repository.SxPublishOrganizeRepository;
import com.valbetor.common.repository.SxScriptRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SxPublishOrganizeVM_Factory implements Factory<SxPublishOrganizeVM> {
  private final Provider<SxPublishOrganizeRepository> repositoryProvider;

  /**
   * Supplies the second constructor argument, which newInstance() names playRepository.
   */
  private final Provider<SxScriptRepository> playRepositoryProvider;

  public SxPublishOrganizeVM_Factory(Provider<SxPublishOrganizeRepository> repositoryProvider,
      Provider<SxScriptRepository> playRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.playRepositoryProvider = playRepositoryProvider;
  }

  @Override
  public SxPublishOrganizeVM get() {
    // Both providers are asked on every get(), left to right as Java evaluates arguments: the
    // publish repository first, then the script repository.
    return newInstance(repositoryProvider.get(), playRepositoryProvider.get());
  }

  public static SxPublishOrganizeVM_Factory create(
      Provider<SxPublishOrganizeRepository> repositoryProvider,
      Provider<SxScriptRepository> playRepositoryProvider) {
    return new SxPublishOrganizeVM_Factory(repositoryProvider, playRepositoryProvider);
  }

  public static SxPublishOrganizeVM newInstance(SxPublishOrganizeRepository repository,
      SxScriptRepository playRepository) {
    return new SxPublishOrganizeVM(repository, playRepository);
  }
}
