/*
 * Supplies SxOrganizeRepository to Dagger through a stateless factory whose every get() or
 * newInstance() call constructs a new repository.
 */
package com.valbetor.common.repository;

import dagger.internal.Factory;

public final class SxOrganizeRepository_Factory implements Factory<SxOrganizeRepository> {
  @Override
  public SxOrganizeRepository get() {
    return newInstance();
  }

  public static SxOrganizeRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SxOrganizeRepository newInstance() {
    return new SxOrganizeRepository();
  }

  /**
   * Holder idiom: the JVM initializes this class on the first create() call, so exactly one shared
   * factory is built, lazily.
   */
  private static final class InstanceHolder {
    private static final SxOrganizeRepository_Factory INSTANCE = new SxOrganizeRepository_Factory();
  }
}
