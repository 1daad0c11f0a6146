/*
 * Builds LocationVM instances for Dagger. get takes a fresh Application from the held provider on
 * every call and passes it to newInstance, which runs the LocationVM constructor. create only
 * wraps a provider in a new factory.
 */
package com.valbetor.shanxian.map.vm;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationVM_Factory implements Factory<LocationVM> {
  private final Provider<Application> applicationProvider;

  public LocationVM_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocationVM get() {
    return newInstance(applicationProvider.get());
  }

  public static LocationVM_Factory create(Provider<Application> applicationProvider) {
    return new LocationVM_Factory(applicationProvider);
  }

  public static LocationVM newInstance(Application application) {
    return new LocationVM(application);
  }
}
