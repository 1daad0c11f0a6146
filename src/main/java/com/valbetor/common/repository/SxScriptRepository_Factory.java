/*
 * Supplies SxScriptRepository to Dagger through a stateless factory whose every get() or
 * newInstance() call constructs a new repository.
 */
package com.valbetor.common.repository;

import dagger.internal.Factory;

public final class SxScriptRepository_Factory implements Factory<SxScriptRepository> {
  @Override
  public SxScriptRepository get() {
    return newInstance();
  }

  public static SxScriptRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SxScriptRepository newInstance() {
    return new SxScriptRepository();
  }

  /**
   * Holder idiom: the JVM initializes this class on the first create() call, so exactly one
   * factory is built, lazily.
   */
  private static final class InstanceHolder {
    private static final SxScriptRepository_Factory INSTANCE = new SxScriptRepository_Factory();
  }
}
