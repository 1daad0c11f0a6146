/*
 * Supplies SxCouponsRepository to Dagger through a stateless factory whose every get() or
 * newInstance() call constructs a new repository.
 */
package com.valbetor.common.repository;

import dagger.internal.Factory;

public final class SxCouponsRepository_Factory implements Factory<SxCouponsRepository> {
  @Override
  public SxCouponsRepository get() {
    return newInstance();
  }

  public static SxCouponsRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SxCouponsRepository newInstance() {
    return new SxCouponsRepository();
  }

  /**
   * Holder idiom: the JVM initializes this class on the first create() call, so exactly one
   * factory is built, lazily.
   */
  private static final class InstanceHolder {
    private static final SxCouponsRepository_Factory INSTANCE = new SxCouponsRepository_Factory();
  }
}
