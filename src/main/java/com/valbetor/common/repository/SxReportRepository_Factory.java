/*
 * Supplies SxReportRepository to Dagger through a stateless factory whose every get() or
 * newInstance() call constructs a new repository.
 */
package com.valbetor.common.repository;

import dagger.internal.Factory;

public final class SxReportRepository_Factory implements Factory<SxReportRepository> {
  @Override
  public SxReportRepository get() {
    return newInstance();
  }

  public static SxReportRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SxReportRepository newInstance() {
    return new SxReportRepository();
  }

  /**
   * Holder idiom: the JVM initializes this class on the first create() call, so exactly one
   * factory is built, lazily.
   */
  private static final class InstanceHolder {
    private static final SxReportRepository_Factory INSTANCE = new SxReportRepository_Factory();
  }
}
