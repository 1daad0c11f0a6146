/*
 * Creates BoxManageVM instances for dependency injection from two providers, one for
 * BoxManageRepository and one for UploadRepository, both asked again on every get call.
 */
package com.valbetor.shanxian.b.vm;

import com.valbetor.shanxian.b.repository.BoxManageRepository;
import com.valbetor.shanxian.b.repository.UploadRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoxManageVM_Factory implements Factory<BoxManageVM> {
  private final Provider<BoxManageRepository> repositoryProvider;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  public BoxManageVM_Factory(Provider<BoxManageRepository> repositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
  }

  @Override
  public BoxManageVM get() {
    // Argument order follows the BoxManageVM constructor: main repository first, upload repository
    // second; swapping the providers would not compile because their types differ.
    return newInstance(repositoryProvider.get(), uploadRepositoryProvider.get());
  }

  /**
   * Stores both providers without calling them, so no repository is built until get runs.
   */
  public static BoxManageVM_Factory create(Provider<BoxManageRepository> repositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider) {
    return new BoxManageVM_Factory(repositoryProvider, uploadRepositoryProvider);
  }

  /**
   * Lets callers that already hold both repositories build the view model directly, skipping the
   * providers.
   */
  public static BoxManageVM newInstance(BoxManageRepository repository,
      UploadRepository uploadRepository) {
    return new BoxManageVM(repository, uploadRepository);
  }
}
