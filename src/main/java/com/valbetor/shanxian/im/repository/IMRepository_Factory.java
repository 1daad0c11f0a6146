/*
 * Supplies IMRepository objects to Dagger: create returns one shared factory held in
 * InstanceHolder, and each get builds a fresh repository through newInstance, as the factory
 * caches nothing.
 */
package com.valbetor.shanxian.im.repository;

import dagger.internal.Factory;

public final class IMRepository_Factory implements Factory<IMRepository> {
  @Override
  public IMRepository get() {
    return newInstance();
  }

  public static IMRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IMRepository newInstance() {
    return new IMRepository();
  }

  private static final class InstanceHolder {
    private static final IMRepository_Factory INSTANCE = new IMRepository_Factory();
  }
}
