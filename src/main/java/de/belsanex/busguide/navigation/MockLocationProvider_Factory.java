/*
 * Produces MockLocationProvider instances. get resolves a SchedulerProvider from the stored
 * provider and passes it to newInstance, which calls the constructor.
 */
package de.belsanex.busguide.navigation;

import de.belsanex.busguide.core.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MockLocationProvider_Factory implements Factory<MockLocationProvider> {
  /**
   * The name matches the type it supplies, but this is the Dagger Provider. get must be called on
   * it to obtain the SchedulerProvider.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public MockLocationProvider_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  public static MockLocationProvider_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new MockLocationProvider_Factory(schedulerProvider);
  }

  public static MockLocationProvider newInstance(SchedulerProvider schedulerProvider) {
    return new MockLocationProvider(schedulerProvider);
  }

  @Override
  public MockLocationProvider get() {
    return newInstance(schedulerProvider.get());
  }
}
