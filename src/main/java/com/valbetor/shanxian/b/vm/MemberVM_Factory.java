/*
 * Builds MemberVM for Dagger from a MemberRepository provider, and offers static entry points for
 * building it with or without a provider.
 */
package com.valbetor.shanxian.b.vm;

import com.valbetor.shanxian.b.repository.MemberRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberVM_Factory implements Factory<MemberVM> {
  private final Provider<MemberRepository> repositoryProvider;

  public MemberVM_Factory(Provider<MemberRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The provider is asked for a repository on every call, so two calls give two separate MemberVM
   * objects; whether they share one repository depends on how the provider is scoped.
   */
  @Override
  public MemberVM get() {
    return newInstance(repositoryProvider.get());
  }

  public static MemberVM_Factory create(Provider<MemberRepository> repositoryProvider) {
    return new MemberVM_Factory(repositoryProvider);
  }

  public static MemberVM newInstance(MemberRepository repository) {
    return new MemberVM(repository);
  }
}
