/*
 * Constructs CarSharingRepositoryImpl objects from a CarSharingApi, a LocationSource and a
 * SchedulerProvider. This is the same three-provider shape as the bus repository factory, with the
 * car-sharing API in place of the scanner. The constructor or create() stores the providers, which
 * stay untouched until get(). get() resolves all three on each call and forwards them to
 * newInstance.
 */
package de.belsanex.busguide.carsharing;

import de.belsanex.busguide.core.rx.SchedulerProvider;

import dagger.internal.Factory;

import app.location.LocationSource;

import javax.inject.Provider;

public final class CarSharingRepositoryImpl_Factory implements Factory<CarSharingRepositoryImpl> {
  private final Provider<CarSharingApi> apiProvider;

  private final Provider<LocationSource> locationRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public CarSharingRepositoryImpl_Factory(Provider<CarSharingApi> apiProvider,
      Provider<LocationSource> locationRepositoryProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static CarSharingRepositoryImpl_Factory create(Provider<CarSharingApi> apiProvider,
      Provider<LocationSource> locationRepositoryProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new CarSharingRepositoryImpl_Factory(apiProvider, locationRepositoryProvider, schedulerProvider);
  }

  public static CarSharingRepositoryImpl newInstance(CarSharingApi api,
      LocationSource locationRepository, SchedulerProvider schedulerProvider) {
    return new CarSharingRepositoryImpl(api, locationRepository, schedulerProvider);
  }

  /**
   * The providers are queried in constructor order on every call, producing a separate repository
   * each time.
   */
  @Override public CarSharingRepositoryImpl get() {
    return newInstance(apiProvider.get(), locationRepositoryProvider.get(), schedulerProvider.get());
  }
}
