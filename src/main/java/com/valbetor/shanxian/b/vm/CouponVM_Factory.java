/*
 * Creates CouponVM instances for dependency injection, pulling a CouponRepository from the
 * provider on every get call and handing it to the constructor.
 */
package com.valbetor.shanxian.b.vm;

import com.valbetor.shanxian.b.repository.CouponRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponVM_Factory implements Factory<CouponVM> {
  private final Provider<CouponRepository> repositoryProvider;

  public CouponVM_Factory(Provider<CouponRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CouponVM get() {
    // A new CouponVM each call; repository sharing depends on the provider's scoping.
    return newInstance(repositoryProvider.get());
  }

  public static CouponVM_Factory create(Provider<CouponRepository> repositoryProvider) {
    return new CouponVM_Factory(repositoryProvider);
  }

  public static CouponVM newInstance(CouponRepository repository) {
    return new CouponVM(repository);
  }
}
