/*
 * Creates BookkeepingVM instances for dependency injection; get pulls a BookkeepingRepository from
 * the provider on every call and hands it to the constructor.
 */
package com.valbetor.shanxian.b.vm;

import com.valbetor.shanxian.b.repository.BookkeepingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookkeepingVM_Factory implements Factory<BookkeepingVM> {
  private final Provider<BookkeepingRepository> repositoryProvider;

  public BookkeepingVM_Factory(Provider<BookkeepingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BookkeepingVM get() {
    // A new view model results each time, while the repository instance depends on the provider's
    // scoping.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Wraps the given provider without calling it; the repository is requested only later, in get.
   */
  public static BookkeepingVM_Factory create(Provider<BookkeepingRepository> repositoryProvider) {
    return new BookkeepingVM_Factory(repositoryProvider);
  }

  public static BookkeepingVM newInstance(BookkeepingRepository repository) {
    return new BookkeepingVM(repository);
  }
}
