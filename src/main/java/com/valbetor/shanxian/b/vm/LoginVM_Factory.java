/*
 * Creates LoginVM instances for dependency injection from two providers, one for LoginRepository
 * and one for UploadRepository, both asked again on every get call so each call yields a new view
 * model.
 */
package com.valbetor.shanxian.b.vm;

import com.valbetor.shanxian.b.repository.LoginRepository;
import com.valbetor.shanxian.b.repository.UploadRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginVM_Factory implements Factory<LoginVM> {
  private final Provider<LoginRepository> repositoryProvider;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  public LoginVM_Factory(Provider<LoginRepository> repositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
  }

  @Override
  public LoginVM get() {
    // Argument order follows the LoginVM constructor: login repository first, upload repository
    // second; whether repositories are shared depends on each provider's scope.
    return newInstance(repositoryProvider.get(), uploadRepositoryProvider.get());
  }

  /**
   * Stores both providers without calling them, so no repository is built until get runs.
   */
  public static LoginVM_Factory create(Provider<LoginRepository> repositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider) {
    return new LoginVM_Factory(repositoryProvider, uploadRepositoryProvider);
  }

  /**
   * Lets callers that already hold both repositories build the view model directly, skipping the
   * providers.
   */
  public static LoginVM newInstance(LoginRepository repository, UploadRepository uploadRepository) {
    return new LoginVM(repository, uploadRepository);
  }
}
