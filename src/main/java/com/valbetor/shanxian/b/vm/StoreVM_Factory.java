package com.valbetor.shanxian.b.vm;

import com.valbetor.shanxian.b.repository.StoreRepository;
import com.valbetor.shanxian.b.repository.UploadRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreVM_Factory implements Factory<StoreVM> {
  private final Provider<StoreRepository> repositoryProvider;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  public StoreVM_Factory(Provider<StoreRepository> repositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
  }

  @Override
  public StoreVM get() {
    return newInstance(repositoryProvider.get(), uploadRepositoryProvider.get());
  }

  public static StoreVM_Factory create(Provider<StoreRepository> repositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider) {
    return new StoreVM_Factory(repositoryProvider, uploadRepositoryProvider);
  }

  public static StoreVM newInstance(StoreRepository repository, UploadRepository uploadRepository) {
    return new StoreVM(repository, uploadRepository);
  }
}
