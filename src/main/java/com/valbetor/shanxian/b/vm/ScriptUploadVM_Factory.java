/*
 * Builds ScriptUploadVM for Dagger from two providers, one for ScriptUploadRepository and one for
 * UploadRepository, and resolves both each time a view model is requested.
 */
package com.valbetor.shanxian.b.vm;

import com.valbetor.shanxian.b.repository.ScriptUploadRepository;
import com.valbetor.shanxian.b.repository.UploadRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScriptUploadVM_Factory implements Factory<ScriptUploadVM> {
  /**
   * Supplies the first constructor argument.
   */
  private final Provider<ScriptUploadRepository> repositoryProvider;

  /**
   * Supplies the second constructor argument.
   */
  private final Provider<UploadRepository> uploadRepositoryProvider;

  public ScriptUploadVM_Factory(Provider<ScriptUploadRepository> repositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
  }

  /**
   * Both providers are queried on every call, in argument order, so each call returns a new view
   * model; whether the two repositories are shared depends on each provider's scope.
   */
  @Override
  public ScriptUploadVM get() {
    return newInstance(repositoryProvider.get(), uploadRepositoryProvider.get());
  }

  public static ScriptUploadVM_Factory create(
      Provider<ScriptUploadRepository> repositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider) {
    return new ScriptUploadVM_Factory(repositoryProvider, uploadRepositoryProvider);
  }

  /**
   * The ScriptUploadRepository comes first and the UploadRepository second; swapping them would
   * fail to compile unless the types were related.
   */
  public static ScriptUploadVM newInstance(ScriptUploadRepository repository,
      UploadRepository uploadRepository) {
    return new ScriptUploadVM(repository, uploadRepository);
  }
}
