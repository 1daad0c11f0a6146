/*
 * Produces ScriptVM for Dagger, resolving its ScriptRepository from a provider whenever an
 * instance is requested.
 */
package com.valbetor.shanxian.b.vm;

import com.valbetor.shanxian.b.repository.ScriptRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScriptVM_Factory implements Factory<ScriptVM> {
  private final Provider<ScriptRepository> repositoryProvider;

  public ScriptVM_Factory(Provider<ScriptRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * No caching: each call asks for a repository and builds another ScriptVM.
   */
  @Override
  public ScriptVM get() {
    return newInstance(repositoryProvider.get());
  }

  public static ScriptVM_Factory create(Provider<ScriptRepository> repositoryProvider) {
    return new ScriptVM_Factory(repositoryProvider);
  }

  /**
   * Direct construction path for callers that already have a ScriptRepository.
   */
  public static ScriptVM newInstance(ScriptRepository repository) {
    return new ScriptVM(repository);
  }
}
