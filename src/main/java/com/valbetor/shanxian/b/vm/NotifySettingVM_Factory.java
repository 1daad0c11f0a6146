/*
 * Creates NotifySettingVM for Dagger from a provider of NotifySettingRepository; get() resolves
 * the dependency and newInstance() does the construction.
 */
package com.valbetor.shanxian.b.vm;

import com.valbetor.shanxian.b.repository.NotifySettingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotifySettingVM_Factory implements Factory<NotifySettingVM> {
  private final Provider<NotifySettingRepository> repositoryProvider;

  public NotifySettingVM_Factory(Provider<NotifySettingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call fetches a repository and builds a fresh view model, so no NotifySettingVM is cached
   * here.
   */
  @Override
  public NotifySettingVM get() {
    return newInstance(repositoryProvider.get());
  }

  public static NotifySettingVM_Factory create(
      Provider<NotifySettingRepository> repositoryProvider) {
    return new NotifySettingVM_Factory(repositoryProvider);
  }

  /**
   * Callers that already hold a repository can build the view model directly, skipping the
   * provider.
   */
  public static NotifySettingVM newInstance(NotifySettingRepository repository) {
    return new NotifySettingVM(repository);
  }
}
