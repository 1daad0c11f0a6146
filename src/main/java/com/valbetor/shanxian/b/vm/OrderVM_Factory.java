/*
 * Supplies OrderVM to Dagger by pulling an OrderRepository from a provider and passing it to the
 * constructor.
 */
package com.valbetor.shanxian.b.vm;

import com.valbetor.shanxian.b.repository.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderVM_Factory implements Factory<OrderVM> {
  private final Provider<OrderRepository> repositoryProvider;

  public OrderVM_Factory(Provider<OrderRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Because the provider is read on every call, each OrderVM is new; repository sharing is decided
   * by the provider's scope.
   */
  @Override
  public OrderVM get() {
    return newInstance(repositoryProvider.get());
  }

  public static OrderVM_Factory create(Provider<OrderRepository> repositoryProvider) {
    return new OrderVM_Factory(repositoryProvider);
  }

  /**
   * Builds an OrderVM directly from a repository already in hand.
   */
  public static OrderVM newInstance(OrderRepository repository) {
    return new OrderVM(repository);
  }
}
