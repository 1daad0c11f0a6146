/*
 * Supplies SxPublishOrganizeRepository to Dagger through a stateless factory whose every get() or
 * newInstance() call constructs a new repository.
 */
package com.valbetor.common.repository;

import dagger.internal.Factory;

public final class SxPublishOrganizeRepository_Factory implements Factory<SxPublishOrganizeRepository> {
  @Override
  public SxPublishOrganizeRepository get() {
    return newInstance();
  }

  public static SxPublishOrganizeRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SxPublishOrganizeRepository newInstance() {
    return new SxPublishOrganizeRepository();
  }

  /**
   * Holder idiom: the JVM initializes this class on the first create() call, so exactly one shared
   * factory is built, lazily.
   */
  private static final class InstanceHolder {
    private static final SxPublishOrganizeRepository_Factory INSTANCE = new SxPublishOrganizeRepository_Factory();
  }
}
