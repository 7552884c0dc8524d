/*
 * Builds AvailabilityRepositoryImpl objects for Dagger from two providers, one for AvailabilityApi
 * and one for SchedulerProvider. Each get() call asks both providers for a value and passes them
 * to newInstance, so every call constructs a new repository. create wraps a pair of providers in a
 * factory, and newInstance builds a repository directly from values the caller already has.
 */
package de.belsanex.busguide.map.availability;

import de.belsanex.busguide.core.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailabilityRepositoryImpl_Factory implements Factory<AvailabilityRepositoryImpl> {
  private final Provider<AvailabilityApi> apiProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public AvailabilityRepositoryImpl_Factory(Provider<AvailabilityApi> apiProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AvailabilityRepositoryImpl get() {
    // The API is fetched first and then the scheduler, matching the constructor's parameter order.
    return newInstance(apiProvider.get(), schedulerProvider.get());
  }

  public static AvailabilityRepositoryImpl_Factory create(Provider<AvailabilityApi> apiProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new AvailabilityRepositoryImpl_Factory(apiProvider, schedulerProvider);
  }

  public static AvailabilityRepositoryImpl newInstance(AvailabilityApi api,
      SchedulerProvider schedulerProvider) {
    return new AvailabilityRepositoryImpl(api, schedulerProvider);
  }
}
